/*
 * Shows a consent screen that renders an HTML privacy policy, with the app's name put in place of
 * a placeholder, and lets the user go on only after ticking a checkbox. When SettingsAds.MODE_ADS
 * is "on", onCreate first runs consent and SDK setup for the network named by
 * SettingsAds.SELECT_ADS. It then fetches ad unit ids over the network with Volley and starts
 * loading an open ad. Ticking the box enables the accept button and requests the open ad; pressing
 * accept starts MainActivity and then asks the chosen network for an interstitial. All ad settings
 * live in static fields of SettingsAds, so the fetch callback can change ids that later calls
 * read.
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aliendroid.alienads.AlienGDPR;
import com.aliendroid.alienads.AlienOpenAds;
import com.aliendroid.alienads.AliendroidInitialize;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own besides the policy text. Views are looked up in onCreate and captured
 * by the anonymous listeners as effectively final locals, so no view fields are needed.
 */
public class BabePrivacy extends AppCompatActivity {

    /**
     * Policy markup with "#StudioName" as a placeholder. onCreate swaps every occurrence for the
     * app_name string before parsing, so this field is never shown raw. When editing the text,
     * keep the placeholder spelled exactly, because String.replace matches it literally and
     * case-sensitively, and a misspelled copy would be displayed as typed.
     */
    String privacy_policy = "<h1 0px=\"\" 32px=\"\" 40px=\"\" 60px=\"\" center=\"\" class=\"heading\" color:=\"\" font-family:=\"\" font-size:=\"\" font-weight:=\"\" line-height:=\"\" margin:=\"\" normal=\"\" padding:=\"\" position:=\"\" relative=\"\" segoeui=\"\" text-align:=\"\" text-transform:=\"\" uppercase=\"\">\n" +
            "<div 16px=\"\" class=\"wp-content\" color:=\"\" font-family:=\"\" font-size:=\"\" position:=\"\" relative=\"\" segoeui=\"\">\n" +
            "<h1 style=\"text-align: center; color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "<br />\n" +
            "#StudioName Apps Privacy &amp; Policy</center></h1>\n" +
            "\n" +
            "<br />\n" +
            "#StudioName Apps and its affiliates (#StudioName, us, our, or we) are dedicated to protect the privacy of our users (users or you). This Privacy Policy (the Policy) describes the ways we collect, store, use, and manage the information, including personal information, that you provide or we collect in our products, including websites, apps, and games that we provide from our official channels.<br />\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "<br />\n" +
            "Please note that the scope of this Policy is limited to information collected or received by&nbsp;<span style=\"color: #333333;\">#StudioName App</span>&nbsp;through your use of the Service.&nbsp;<span style=\"color: #333333;\">#StudioName App</span>&nbsp;is not responsible for the actions of third parties, the content of their sites/apps/games, the use of information that you provide to them, and any other services or products they may offer. Any link to those sites does not constitute our affiliation with the third parties.</div>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "<br />\n" +
            "By using the Service, you are expressing your agreement to this policy and the processing of your data, including your personal information as described in the policy. Should you have a disagreement with our policy, please do not use the Service. You can contact us for concerns and questions regarding this policy via email at: #StudioName.inc@gmail.com</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Information Collection and Use</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "<span style=\"color: #333333;\">#StudioName App</span>&nbsp;primary goals in collecting and using information is to provide the Services to you, improve the Service, contact you, and to create reports for internal use. We may use the information collected from you for a variety of purposes, primarily, relating to providing our Services and information about our Services. We may also use the information for such other purpose as otherwise allowed by law.<br />\n" +
            "For example, we (or a supplier or our affiliate company acting on our behalf and only under our instructions) may use your personal information, including personally identifiable information, for the purposes of:<br />\n" +
            "1. Creating reports, analysis or similar services for use by us for the purposes of research or business intelligence, for example to track potential problems or trends with our Services.<br />\n" +
            "2. Sending you, on our, or a third party's behalf, offers, promotions, information, newsletters, and communication regarding our Services or products and merchandises relating to our Services.<br />\n" +
            "3. Tracking purchases and usage information.<br />\n" +
            "4. Measuring and analyzing effectiveness of advertising, including advertising of third parties placed within the Services.</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "#StudioName App Web Sites</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "While you browse&nbsp;<span style=\"color: #333333;\">#StudioName App</span>’s &nbsp;Web Sites, your device’s operating system, Internet Protocol (IP) address, access times, browser types and language, and the referring Web Site address may be logged automatically. We may use this information to monitor the performance of our website to analyze and develop your use of the Service. In addition, we may ask you to submit and we may process and store data that is personal to you, including but not limited to your name, photo, gender, age, birthday, links to your profiles at social media and other third party sites, username, and email addresses. We may use this information to create a user profile and provide you services. We may use your email address to notify you about company news and promotions. Your gender and birthday may be used to analyze user trends and target certain promotions. If you no longer with to receive these types of promotional materials, you may opt-out from receiving them at any time by emailing us at #StudioName.inc@aol.com.</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "LINE, Email, Facebook Connect, Game Center, and Google+</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "You can log in to our site using sign-in services from third party Social Media Service such as LINE, Email, Facebook Connect, Google+ Connect+, Apple Game Center, or an Open ID provider. These services will authenticate your identity and provide you the option to share certain personal information with us such as your name, gender, age, country, and email address. Services like Facebook Connect give you the option to post information about your activities on this web site to your profile page to share with others within your network.<br />\n" +
            "We may collect and record information through the Social Media Service in accordance with the policies and terms of the Social Media. The information we collect when you connect your user account to a Social Media Service may include: (1) your name; (2) your Social Media user identification number and/or user name; (3) locale, city, state, and country; (4) sex; (5) birth date; (6) email address; (7) profile picture or its URL; and (8) the Social Media User Identification numbers for your friends that are also connected to&nbsp;<span style=\"color: #333333;\">#StudioName App</span>’s &nbsp;game(s).</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Push Notifications</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "We may occasionally send you push notifications through our mobile applications to send you game updates, high scores, and other services related notifications that may be of importance to you. You may at any time turn off this feature by turning it off at the device level through your settings.</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Data Collection</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "Whenever you play our games or applications, we may collect data about all of your interactions with the application and with other users inside the application via server log files. This information may be associated with your ID, IP address, location, or device ID for the purpose of providing you our Services and improving them.</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Tracking Technologies</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "We and our marketing and outsourcing partners, affiliates, or analytics service providers use technologies such as cookies, beacons, scripts, and tags to identify a user computer/device and to remember things about your visit, such as your preferences or a user name and password. Information contained in a cookie may be linked to your personal information, such as your user ID, for purposes such as improving the quality of our Services, tailoring recommendations to your interests, and making the Services easier to use. You can disable cookies at any time, although you may not be able to access or use some features of the Service.<br />\n" +
            "We may feature advertisements served by third parties that deliver cookies to your computer/device so the content you access and advertisements you see can be tracked. Since the third party advertising companies associate your computer/device with a number, they will be able to recognize your computer/device each time they send you an advertisement. These advertisers may use information about your visits to our Services and third party sites and applications in order to measure advertisements performance and to provide advertisements about goods and services of interest to you. This Policy does not apply to, and we are not responsible for the data collection practices of these third party advertisers, and we encourage you to check their privacy policies to learn more about their use of cookies and other technology.</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Mobile Analytics</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "We use mobile analytics software to allow us to better understand the functionality of our Mobile Application on your device. This software may record information such as how often you use the application, the events that occur within the application, aggregated usage, performance data, and where the application was downloaded from. We do not link the information we store within the analytics software to any personal information you submit within the mobile application.</div>\n" +
            "<br style=\"color: black;\" />\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Third Party Services</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "Our Services may contain third party tracking tools from our service providers, example of which include Google Analytics and Firebase. Such third parties may use cookies, APIs, and SDKs in our Services to enable them to collect and analyze user information on our behalf. The third parties may have access to information such as your device identifier, MAC address, IMEI, locale (specific location where a given language is spoken), geo-location information, and IP address for the purpose of providing their services under their respective privacy policies. Our privacy policy does not cover the use of tracking tools from third parties. We do not have access or control over these third parties.</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Ad Networks</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "We may feature advertising within our Service. The advertisers may collect and use information about you, such as your Service session activity, device identifier, MAC address, IMEI, device's location, geo-location information, and IP address. They may use this information to provide advertisements of interest to you.<br />\n" +
            "In addition, you may see our games advertised in other services. After clicking on one of these advertisements and installing our game, you will become a user of our Service. In order to verify the installs, a device identifier may be shared with the advertiser.</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "How We Use Information:</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "We use information collected through our Service for purposes described in this policy or disclosed to you in connection with our Service. For example, we may use your information to:<br />\n" +
            "<ol type=\"a\">\n" +
            "<li>Understand your preferences to enhance your experience and enjoyment of using our Service;</li>\n" +
            "<li>Respond to your comments and questions and provide customer service;</li>\n" +
            "<li>Provide and deliver products and services you request;</li>\n" +
            "<li>Offer ads that match your interest and location.</li>\n" +
            "</ol>\n" +
            "</div>\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Disclosure of Your Information</h1>\n" +
            "#StudioName App<span style=\"color: black;\">&nbsp;does not share your personal information except as approved by you or as described below:</span><br />\n" +
            "<ol style=\"color: black;\" type=\"a\">\n" +
            "<li>With your consent, for example, when you agree to our sharing your information with other third parties for their own marketing purposes subject to their separate privacy policies. If you no longer wish us to allow us to share your information with third parties, please contact us at #StudioName.inc@gmail.com.</li>\n" +
            "<li>We may release your information as permitted by law, such as to comply with a subpoena, or when we believe that release is appropriate to comply with the law; investigate fraud, respond to a government request, enforce or apply our rights; or protect the rights, property, or safety of us or our users, or others. This includes exchanging information with other companies and organizations for fraud protection.</li>\n" +
            "<li><span style=\"color: #333333;\">#StudioName App&nbsp;</span>may share your information in connection with any merger, sale of our assets, or a financing or acquisition of all or a portion of our business to another company. You will be notified via email and/or notice on our site of any change in ownership or users of your personal information.</li>\n" +
            "<li>We may share aggregate or anonymous information about you with advertisers, publishers, business partners, sponsors, and other third parties.</li>\n" +
            "</ol>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Changes to the Policy</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "We may update this privacy policy to reflect changes to our information practices. We encourage you to periodically review this page for the latest information on our privacy practices.</div>\n" +
            "<br />\n" +
            "<h1 style=\"color: black; font-weight: normal; margin: 0.67em 0px; padding: 0px;\">\n" +
            "Security</h1>\n" +
            "<div class=\"startParagraph\" style=\"color: black;\">\n" +
            "<span style=\"color: #333333;\">#StudioName App</span>&nbsp;takes reasonable measures to protect your information from unauthorized access or against loss, misuses, or alteration by third parties. Although we make good faith efforts to store the information collected on the Service in a secure operating environment that is not available to the public, we cannot guarantee the absolute security of that information during its transmission or its storage on our systems. Further, while we attempt to ensure the integrity and security of our network and systems, we cannot guarantee that our security measures will prevent third party hackers from illegally obtaining access to this information. We do not warrant or represent that your information will be protected against, loss, misuses, or alteration by third parties. No method of transmission over the internet, or method of electronic storage, is 100% secure, however. Therefore, we cannot guarantee</div>\n" +
            "</div>\n" +
            "<br />";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come before setContentView, and setContentView must come before the
        // findViewById calls, which return null for ids that are not in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babeprivacy);

        CheckBox chkbx = findViewById(R.id.chkPrivacy);
        Button btnyes = findViewById(R.id.btnYes);
        Button btnno = findViewById(R.id.btnNo);
        TextView policy = findViewById(R.id.txtPrivacyPolicy);
        LinearLayout root = findViewById(R.id.alllay_privacy);

        // The whole ad setup is skipped unless MODE_ADS equals "on". The comparison is
        // case-sensitive, so "ON" counts as off, and a null MODE_ADS would throw
        // NullPointerException here.
        if (SettingsAds.MODE_ADS.equals("on")) {
            // Steps run in this order: consent and SDK setup, then the id fetch, then the open-ad
            // load. The fetch is asynchronous, so its response is delivered only after onCreate
            // has returned.
            initiateads();
            loadbabeads();
            if (SettingsAds.MODE_ADS.equals("on")){
                if (SettingsAds.ON_OFF_OPEN_ADS.equals("1")){
                    // Reads ADMOB_OPENADS_BABE as it stands while onCreate runs. The value that
                    // loadbabeads fetches arrives later through its callback and does not reach
                    // this call.
                    AlienOpenAds.LoadOpenAds(SettingsAds.ADMOB_OPENADS_BABE);
                } else {
                    // Any ON_OFF_OPEN_ADS other than "1", such as "0" or "true", passes an empty
                    // id instead of the configured one.
                    AlienOpenAds.LoadOpenAds("");
                }

            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 (N) and later, the two-argument fromHtml is used with compact mode, which
            // separates block elements with single line breaks. Example: with app_name "Dino
            // Mods", the heading "#StudioName Apps Privacy" renders as "Dino Mods Apps Privacy".
            policy.setText(Html.fromHtml(privacy_policy.replace("#StudioName", getResources().getString(R.string.app_name)), Html.FROM_HTML_MODE_COMPACT));
        } else {
            // Devices below API 24 only have the one-argument fromHtml, which is deprecated from
            // API 24 on. The placeholder substitution is the same in both branches.
            policy.setText(Html.fromHtml(privacy_policy.replace("#StudioName", getResources().getString(R.string.app_name))));
        }

        // The listener fires only when the checked state changes, not for the initial unchecked
        // state. That is why the accept button is disabled separately at the end of onCreate.
        chkbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Enabling accept and restoring its white text happen together, so the colour
                // always signals whether the button can be pressed.
                if (isChecked) {
                    btnyes.setEnabled(true);
                    btnyes.setTextColor(Color.WHITE);
                    if (SettingsAds.MODE_ADS.equals("on")) {
                        // The open ad is requested on every tick. Unticking and ticking again
                        // calls ShowOpen again each time, and the inner MODE_ADS check keeps it
                        // from running when ads are off.
                        AlienOpenAds.ShowOpen(BabePrivacy.this);
                    }
                } else {
                    // Unticking disables accept again and greys its text. Color.parseColor throws
                    // IllegalArgumentException for a malformed string, so keep the "#RRGGBB" form
                    // if you change the colour.
                    btnyes.setEnabled(false);
                    btnyes.setTextColor(Color.parseColor("#857F7F"));
                }
            }
        });
        // Clicks reach this listener only while the button is enabled, that is, while the box is
        // ticked, because a disabled button receives no clicks.
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAct();
            }
        });
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Set last so the screen opens with accept disabled whatever the layout's default is. The
        // text colour is left as the layout defines it until the box is first toggled.
        btnyes.setEnabled(false);
    }

    /**
     * The navigation is issued first and the interstitial request second. Both use this activity
     * as their context.
     */
    public void StartAct() {
        startActivity(new Intent(BabePrivacy.this, MainActivity.class));
        showInterstitial();
    }

    @Override
    public void onBackPressed() {
        //disable backpressed
    }

    /**
     * Every branch passes the same backup network, main and backup interstitial ids, and INTERVAL
     * from SettingsAds. MAIN_ADS_INTER holds the fetched value if the response from loadbabeads
     * arrived before the click; otherwise it holds whatever SettingsAds had before.
     */
    public void showInterstitial() {
        if (SettingsAds.MODE_ADS.equals("on")) {
            // A switch on a String compares with equals, so matching is case-sensitive. A value
            // that matches no label shows nothing, and a null SELECT_ADS throws
            // NullPointerException. The labels here are the same eleven as in initiateads, so
            // every network that can be initialised there can also be shown here.
            switch (SettingsAds.SELECT_ADS) {
                case "ADMOB":
                    // Only this branch also passes the five HIGH_PAYING_KEYWORD values. All other
                    // branches share the five-argument form.
                    AliendroidIntertitial.ShowIntertitialAdmob(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL, SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2, SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);
                    break;
                case "APPLOVIN-D":
                    AliendroidIntertitial.ShowIntertitialApplovinDis(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "APPLOVIN-M":
                    AliendroidIntertitial.ShowIntertitialApplovinMax(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                // This "-NB" label makes the same call as its plain counterpart above, so in this
                // method the two behave identically.
                case "APPLOVIN-D-NB":
                    AliendroidIntertitial.ShowIntertitialApplovinDis(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                // This label likewise makes the same call as its plain counterpart, with the same
                // arguments.
                case "APPLOVIN-M-NB":
                    AliendroidIntertitial.ShowIntertitialApplovinMax(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "UNITY":
                    AliendroidIntertitial.ShowIntertitialUnity(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "IRON":
                    AliendroidIntertitial.ShowIntertitialIron(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "GOOGLE-ADS":
                    AliendroidIntertitial.ShowIntertitialGoogleAds(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "MOPUB":
                    AliendroidIntertitial.ShowIntertitialMopub(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "STARTAPP":
                    AliendroidIntertitial.ShowIntertitialSartApp(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "FACEBOOK":
                    AliendroidIntertitial.ShowIntertitialFAN(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
            }
        }
    }

    /**
     * Expects a JSON object whose "BabeAds" array holds objects with four string keys, and copies
     * them into the matching SettingsAds fields. It is called only from onCreate, after
     * initiateads.
     */
    private void loadbabeads() {
        // Volley delivers both listeners on the main thread, the same thread as onCreate and the
        // click handlers. Writes to SettingsAds in the response listener therefore happen between
        // those handlers, not during them.
        StringRequest request = new StringRequest(Request.Method.GET, SettingsAds.LINK_ADS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // If the response is not a JSON object, or has no "BabeAds" array, a
                    // JSONException is thrown and caught below, and all four fields keep their
                    // previous values.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("BabeAds");
                    // Every element overwrites the same four fields, so the last element wins. For
                    // example, with two elements the ids from index 1 remain. An empty array
                    // leaves the fields unchanged.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // getString throws when a key is missing, which ends the loop. Fields
                        // already assigned from that element keep their new values: if
                        // "main_ads_intertitial" is absent, native and banner are updated while
                        // the interstitial and open ids keep their old ones.
                        SettingsAds.MAIN_ADS_NATIVE = obj.getString("main_ads_native");
                        SettingsAds.MAIN_ADS_BANNER = obj.getString("main_ads_banner");
                        SettingsAds.MAIN_ADS_INTER = obj.getString("main_ads_intertitial");
                        // The open-ad load in onCreate has already used this field by the time it
                        // is written here, so the new value only affects later readers.
                        SettingsAds.ADMOB_OPENADS_BABE= obj.getString("main_ads_open");
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed to the log, and nothing retries the request.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // A new request queue is created on every call, and released when this screen is
        // destroyed. It is only made from onCreate when ads are on.
        RequestQueue requestQueue = Volley.newRequestQueue(BabePrivacy.this);
        // A queue made by Volley.newRequestQueue is already started, so adding the request is
        // enough to send it.
        requestQueue.add(request);
        CatalogueLoader.releaseOnDestroy(BabePrivacy.this, requestQueue);
    }

    /**
     * Loads GDPR consent before initialising the selected SDK. Both steps are keyed by SELECT_ADS,
     * and consent also gets CHILD_DIRECT_GDPR. Consent loading runs even before the MODE_ADS check
     * inside this method.
     */
    private void initiateads() {
        AlienGDPR.loadGdpr(BabePrivacy.this, SettingsAds.SELECT_ADS, SettingsAds.CHILD_DIRECT_GDPR);

        if (SettingsAds.MODE_ADS.equals("on")) {
            // Uses the same case-sensitive dispatch as showInterstitial. An unmatched label
            // initialises no SDK, and a null SELECT_ADS throws NullPointerException.
            switch (SettingsAds.SELECT_ADS) {
                case "ADMOB":
                    AliendroidInitialize.SelectAdsAdmob(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-D":
                    AliendroidInitialize.SelectAdsApplovinDis(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                // Each "-NB" label makes the same call as its plain label, so initialisation does
                // not tell them apart.
                case "APPLOVIN-D-NB":
                    AliendroidInitialize.SelectAdsApplovinDis(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-M":
                    AliendroidInitialize.SelectAdsApplovinMax(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-M-NB":
                    AliendroidInitialize.SelectAdsApplovinMax(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "UNITY":
                    // Only UNITY, IRON, MOPUB and STARTAPP pass INITIALIZE_SDK together with the
                    // backup key. The other branches pass only the backup network and its key.
                    AliendroidInitialize.SelectAdsUnity(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "IRON":
                    AliendroidInitialize.SelectAdsIron(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "MOPUB":
                    AliendroidInitialize.SelectAdsMopub(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "GOOGLE-ADS":
                    AliendroidInitialize.SelectAdsGoogleAds(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "STARTAPP":
                    AliendroidInitialize.SelectAdsStartApp(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "FACEBOOK":
                    AliendroidInitialize.SelectAdsFAN(BabePrivacy.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
            }
        }
    }
}
