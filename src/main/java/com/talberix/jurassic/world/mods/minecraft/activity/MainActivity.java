/*
 * Drives the home screen: it builds a two-column grid of Skin entries from a JSON catalogue and
 * filters that grid through the search box. The catalogue is fetched with Volley from
 * SettingsAds.LINK_ASSETS when ON_OFF_DATA is "1" and the device is online; otherwise it is read
 * from the bundled roblox.json asset. Almost every other choice comes from static SettingsAds
 * values: which menu cards show, which ad network is initialized, which banner, native and
 * interstitial loaders run, and whether the screen just redirects to a link and closes. onCreate
 * also starts a Play in-app update check, whose listener and Snackbar offer a restart once a
 * flexible update has downloaded, and asks for an in-app review. The adapter field stays null
 * until a loader has parsed the whole catalogue, and the search watcher checks for that.
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AlienGDPR;
import com.aliendroid.alienads.AlienOpenAds;
import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidInitialize;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidNativeSmall;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.adapter.SkinAdapter;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;
import com.talberix.jurassic.world.mods.minecraft.model.Skin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the catalogue list, its adapter and the Play update and review managers for the life of
 * the screen. The menu cards call the public methods below that take a single View argument.
 */
public class MainActivity extends AppCompatActivity {
    private RelativeLayout layAds;
    private int position = 0;
    private boolean mWasEdited = false;
    private RecyclerView recyclerView;
    /**
     * Null until loadUrlData or loadAssetData parses the whole Addons array. A JSON error, a
     * network error or an offline start leaves it null.
     */
    private SkinAdapter adapter;
    CardView cdfree,cdguide,cdmore,cdwall;
    ReviewManager manager;
    ReviewInfo reviewInfo;
    AppUpdateManager appUpdateManager;
    Task<AppUpdateInfo> appUpdateInfoTask;
    /**
     * Passed to startUpdateFlowForResult as the request code of the update flow.
     */
    private static final int MY_REQUEST_CODE = 17326;
    /**
     * Shared by both loaders and only ever appended to. onCreate calls exactly one loader, so
     * entries are not doubled within one creation.
     */
    ArrayList<Skin> webLists;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout first, because every findViewById call below looks up views in it.
        setContentView(R.layout.activity_main);

        TextView btnApps = findViewById(R.id.txtrbx);
        btnApps.setText(SettingsAds.TXT_BTNAPP);

        // Open ads load only when ads are on. An ON_OFF_OPEN_ADS of "1" passes the configured
        // unit; any other value calls LoadOpenAds with an empty string.
        if (SettingsAds.MODE_ADS.equals("on")) {
            if (SettingsAds.ON_OFF_OPEN_ADS.equals("1")) {
                AlienOpenAds.LoadOpenAds(SettingsAds.ADMOB_OPENADS_BABE);
            } else {
                AlienOpenAds.LoadOpenAds("");
            }
        }

        // Asks for WRITE_EXTERNAL_STORAGE only when it isn't already granted. The request is
        // asynchronous, so onCreate carries on without waiting for the answer.
        int checkSdPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkSdPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        }

        recyclerView = findViewById(R.id.recskin);
        recyclerView.setHasFixedSize(true);
        // Lays the skins out two per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
        webLists = new ArrayList<>();

        // Picks the catalogue source. With ON_OFF_DATA "1", data loads only when checkConnectivity
        // reports a usable network, so starting offline shows an empty grid and no message. Any
        // other value reads the asset file on the main thread.
        if(SettingsAds.ON_OFF_DATA.equals("1")){
            if (checkConnectivity()) {
                loadUrlData();
            }
        }else{
            loadAssetData();
        }

        cdfree = findViewById(R.id.cdfree);
        cdguide = findViewById(R.id.cdguide);
        cdmore = findViewById(R.id.cdmore);
        cdwall = findViewById(R.id.cdwall);

        // A Show_* value of "0" hides its card; any other value leaves the visibility set in the
        // layout.
        if (SettingsAds.Show_Free_skin.equals("0"))
        {
            cdfree.setVisibility(View.GONE);
        }
        if (SettingsAds.Show_Guide.equals("0"))
        {
            cdguide.setVisibility(View.GONE);
        }
        if (SettingsAds.Show_More_App.equals("0"))
        {
            cdmore.setVisibility(View.GONE);
        }
        if (SettingsAds.Show_wallpaper.equals("0"))
        {
            cdwall.setVisibility(View.GONE);
        }

        // The MODE_* checks run after the Show_* checks and so win over them: with Show_Guide "0"
        // and MODE_GUIDE "on", the guide card ends up VISIBLE. The More card has no such override.
        if (SettingsAds.MODE_FREE.equals("on"))
        {
            cdfree.setVisibility(View.VISIBLE);
        }
        if (SettingsAds.MODE_GUIDE.equals("on"))
        {
            cdguide.setVisibility(View.VISIBLE);
        }
        if (SettingsAds.MODE_WALLPAPER.equals("on"))
        {
            cdwall.setVisibility(View.VISIBLE);
        }

        // Runs before the ad network is initialized and before any ad unit is loaded below.
        AlienGDPR.loadGdpr(MainActivity.this,SettingsAds.SELECT_ADS,SettingsAds.CHILD_DIRECT_GDPR);

        // Initializes the SDK for SELECT_ADS together with the backup network. A value that
        // matches no case initializes nothing, and the loading switch below then does nothing
        // either.
        if (SettingsAds.MODE_ADS.equals("on")) {
            switch (SettingsAds.SELECT_ADS) {
                case "ADMOB":
                    AliendroidInitialize.SelectAdsAdmob(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "STARTAPP":
                    AliendroidInitialize.SelectAdsStartApp(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "UNITY":
                    AliendroidInitialize.SelectAdsUnity(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "IRON":
                    AliendroidInitialize.SelectAdsIron(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "GOOGLE-ADS":
                    AliendroidInitialize.SelectAdsGoogleAds(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "MOPUB":
                    AliendroidInitialize.SelectAdsMopub(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "FACEBOOK":
                    AliendroidInitialize.SelectAdsFAN(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-D":
                    AliendroidInitialize.SelectAdsApplovinDis(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-M":
                    AliendroidInitialize.SelectAdsApplovinMax(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                // The -NB variants initialize the same AppLovin SDKs as their plain counterparts;
                // they differ only in the loading switch below.
                case "APPLOVIN-D-NB":
                    AliendroidInitialize.SelectAdsApplovinDis(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-M-NB":
                    AliendroidInitialize.SelectAdsApplovinMax(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
                    break;
            }
        }

            layAds = findViewById(R.id.layAds);
            RelativeLayout layAdsNE_admb = findViewById(R.id.layAdsNtv_admb);
            // Loads the banner into layAds and the interstitial for the chosen network. Only ADMOB
            // also fills the native slot layAdsNtv_admb, and its native call gets
            // BACKUP_ADS_BANNER as the backup unit.
            if (SettingsAds.MODE_ADS.equals("on")) {
                switch (SettingsAds.SELECT_ADS) {
                    case "ADMOB":
                        // Only the ADMOB calls take the five HIGH_PAYING_KEYWORD values; the other
                        // networks' calls have no such parameters.
                        AliendroidBanner.SmallBannerAdmob(MainActivity.this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER,SettingsAds.HIGH_PAYING_KEYWORD1,SettingsAds.HIGH_PAYING_KEYWORD2,SettingsAds.HIGH_PAYING_KEYWORD3,SettingsAds.HIGH_PAYING_KEYWORD4,SettingsAds.HIGH_PAYING_KEYWORD5);
                        AliendroidIntertitial.LoadIntertitialAdmob(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.HIGH_PAYING_KEYWORD1,SettingsAds.HIGH_PAYING_KEYWORD2,SettingsAds.HIGH_PAYING_KEYWORD3,SettingsAds.HIGH_PAYING_KEYWORD4,SettingsAds.HIGH_PAYING_KEYWORD5);
                        AliendroidNativeSmall.SmallNativeAdmob(MainActivity.this, layAdsNE_admb, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_NATIVE, SettingsAds.BACKUP_ADS_BANNER,SettingsAds.HIGH_PAYING_KEYWORD1,SettingsAds.HIGH_PAYING_KEYWORD2,SettingsAds.HIGH_PAYING_KEYWORD3,SettingsAds.HIGH_PAYING_KEYWORD4,SettingsAds.HIGH_PAYING_KEYWORD5);
                        break;
                    case "STARTAPP":
                        AliendroidBanner.SmallBannerStartApp(MainActivity.this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                        AliendroidIntertitial.LoadIntertitialStartApp(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                    case "UNITY":
                        AliendroidBanner.SmallBannerUnity(MainActivity.this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                        AliendroidIntertitial.LoadIntertitialUnity(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                    case "IRON":
                        AliendroidBanner.SmallBannerIron(MainActivity.this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                        AliendroidIntertitial.LoadIntertitialIron(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                    case "GOOGLE-ADS":
                        AliendroidBanner.SmallBannerGoogleAds(MainActivity.this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                        AliendroidIntertitial.LoadIntertitialGoogleAds(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                    case "MOPUB":
                        AliendroidBanner.SmallBannerMopub(MainActivity.this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                        AliendroidIntertitial.LoadIntertitialMopub(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                    case "FACEBOOK":
                        AliendroidBanner.SmallBannerFAN(MainActivity.this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                        AliendroidIntertitial.LoadIntertitialFAN(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                    case "APPLOVIN-D":
                        AliendroidBanner.SmallBannerApplovinDis(MainActivity.this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                        AliendroidIntertitial.LoadIntertitialApplovinDis(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                    case "APPLOVIN-M":
                        AliendroidBanner.SmallBannerApplovinMax(MainActivity.this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                        AliendroidIntertitial.LoadIntertitialApplovinMax(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                    // The -NB cases load an interstitial but no banner, so layAds stays empty.
                    case "APPLOVIN-D-NB":
                        AliendroidIntertitial.LoadIntertitialApplovinDis(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                    case "APPLOVIN-M-NB":
                        AliendroidIntertitial.LoadIntertitialApplovinMax(MainActivity.this,SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER);
                        break;
                }
            }

        //Cek Update Apps
       checkUpdate();

       // Asks Play for the in-app review flow each time this screen is created.
       Review();

        // The redirect runs after checkUpdate, so appUpdateManager is already set when the
        // finished activity reaches onDestroy. finish() does not return early, so the rest of
        // onCreate, including the search listener, still runs.
        if (SettingsAds.STATUS_APP.equals("1")){
            String url = SettingsAds.LINK_REDIRECT;
            Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browseIntent);
            finish();
        }

        EditText search = findViewById(R.id.edt_search_text);
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list may not be loaded yet (offline or request still running)
                if (adapter == null) {
                    return;
                }
                // Whitespace-only text such as "  " trims to length 0 and is filtered as "". Any
                // other text is passed untrimmed, so "rex " keeps its trailing space.
                if (s.toString().trim().length() == 0) {
                    adapter.getFilter().filter("");
                } else {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Fetches the catalogue with a Volley GET on a new request queue while a progress dialog
     * shows. Volley delivers the response and error callbacks later on the main thread, and each
     * of them dismisses the dialog first.
     */
    private void loadUrlData() {
        final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.GET, SettingsAds.LINK_ASSETS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // Expects a top-level object holding an Addons array. Each entry must have the
                    // four string keys read below; a missing key makes getString throw, and the
                    // catch shows the exception text in a toast.
                    JSONArray result = object.getJSONArray("Addons");

                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObject = result.getJSONObject(i);
                        Skin addon = new Skin(jsonObject.getString("nama_add"),
                                jsonObject.getString("view_add"),
                                jsonObject.getString("addR_url"),
                                jsonObject.getString("addB_url"));
                        // Entries before a failing one stay in webLists. The adapter is only
                        // created after the loop completes, so a partial parse leaves adapter null
                        // and the grid empty.
                        webLists.add(addon);

                    }
                    // The adapter wraps webLists together with this activity as its context.
                    adapter = new SkinAdapter(webLists, MainActivity.this);
                    recyclerView.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // A network or HTTP failure only shows a short toast; there is no retry and no
                // fallback to the asset file.
                Toast.makeText(MainActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
        CatalogueLoader.releaseOnDestroy(this, requestQueue, progressDialog);
    }

    //cek koneksi Internet
    private boolean checkConnectivity() {
        // Returns true only when there is an active network that reports both connected and
        // available. A null NetworkInfo, which means no active network, counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (!((networkInfo != null) && networkInfo.isConnected() && networkInfo.isAvailable())) {
            return false;
        }
        return true;
    }

    /**
     * Public with one View parameter, the signature an android:onClick handler needs. Opens
     * WallpaperActivity without showing an ad.
     */
    public void wallpaper(View view)
    {
        Intent intent = new Intent(MainActivity.this, WallpaperActivity.class);
        startActivity(intent);
    }

    public void more(View view)
    {
        // Opens LINK_MORE_APP with ACTION_VIEW, so the system picks the app that handles the link.
        String url = SettingsAds.LINK_MORE_APP;
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browseIntent);
    }

    public void guide(View view)
    {
        Intent intent = new Intent(MainActivity.this, DetailGuideActivity.class);
        startActivity(intent);
    }

    public void free(View view)
    {
        Intent intent = new Intent(MainActivity.this, FreeSkinActivity.class);
        startActivity(intent);
        // The interstitial is requested after the skin screen has been started. Among the menu
        // card handlers, this is the only one that shows an ad.
        showInterstitial();
    }

    private void checkUpdate(){
        // Registers the install-state listener before asking for update info, so a download
        // started by requestUpdate is reported to it.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(listener);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                Log.d("appUpdateInfo :", "packageName :"+appUpdateInfo.packageName()
                        +", availableVersionCode :"+appUpdateInfo.availableVersionCode()
                        +", updateAvailability :"+appUpdateInfo.updateAvailability()
                        +", installStatus :"+appUpdateInfo.installStatus());
                // A flexible update is requested only when one is available and Play allows
                // FLEXIBLE for it. DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means a flow is already
                // running, so the restart Snackbar is offered directly.
                if (appUpdateInfo.updateAvailability()== UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                    requestUpdate(appUpdateInfo);
                    Log.d("UpdateAvailable","update is there ");

                } else if (appUpdateInfo.updateAvailability()==UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
                    Log.d("Update","3");
                    notifyUser();
                }
            }
        });
    }

    private void requestUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            // startUpdateFlowForResult throws SendIntentException if the flow's intent cannot be
            // started, and that case is only logged.
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    MainActivity.this,
                    MY_REQUEST_CODE);
            // Queries the update info again right after starting the flow. If the update is
            // already DOWNLOADED, the Snackbar appears without waiting for the listener.
            resume();

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void notifyUser() {
        // Needs a view with id root in the layout. LENGTH_INDEFINITE keeps the Snackbar up until
        // the user acts; RESTART calls completeUpdate, which installs the downloaded update and
        // restarts the app.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.root), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    private void resume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                notifyUser();
            }
        });
    }

    /**
     * Created when the activity is constructed, so checkUpdate can register it and onDestroy can
     * unregister it. It reacts only to DOWNLOADED and ignores every other install state.
     */
    InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus()== InstallStatus.DOWNLOADED){
                Log.d("InstallDownloded","InstallStatus sucsses");
                notifyUser();

            }


        }
    };

    private void Review()
    {
        // requestReviewFlow fetches a ReviewInfo, and launchReviewFlow is called with it only on
        // success. Play may decide to show no dialog at all, and the flow's outcome is not acted
        // on here.
        manager = ReviewManagerFactory.create(MainActivity.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnFailureListener(e -> {
                }).addOnCompleteListener(task1 -> {
                });
            }
        }).addOnFailureListener(e -> {
            // Only a failed request for the ReviewInfo shows this toast; a failed launch shows
            // nothing.
            Toast.makeText(MainActivity.this, "In-App Request Failed", Toast.LENGTH_SHORT).show();

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener that checkUpdate registered. appUpdateManager is assigned
        // in checkUpdate, which runs during onCreate.
        appUpdateManager.unregisterListener(listener);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action, so back never closes the screen directly and always
        // shows the exit dialog.
        exitapp();
    }

    private void exitapp()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);

        // Not cancelable, so back or a touch outside does not dismiss it and the user must choose
        // one of the three buttons.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setIcon(R.drawable.ic_babe);
        alertDialogBuilder.setTitle("Exit App");
        alertDialogBuilder.setMessage("Are you sure you want to leave the application?");
        alertDialogBuilder.setInverseBackgroundForced(true);
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // finish() followed by System.exit(0) ends the whole process, not just this
                // screen.
                MainActivity.this.finish();
                System.exit(0);
            }

        });

        alertDialogBuilder.setNeutralButton("More", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the same LINK_MORE_APP target as the More card, and leaves the dialog
                // showing.
                String url = SettingsAds.LINK_MORE_APP;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Choosing to stay triggers an interstitial, shown after the dialog is dismissed.
                showInterstitial();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }


    /**
     * Reads assets/roblox.json into one UTF-8 string. The buffer is sized from available() and
     * filled by a single read; any IOException, such as a missing file, is logged and the method
     * returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("roblox.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void loadAssetData(){
        try {
            // Parses the same Addons format as loadUrlData. A JSONException shows a long toast and
            // leaves adapter unset.
            JSONObject object = new JSONObject(loadJSONFromAsset());
            JSONArray result = object.getJSONArray("Addons");

            for (int i = 0; i < result.length(); i++) {
                JSONObject jsonObject = result.getJSONObject(i);
                Skin addon = new Skin(jsonObject.getString("nama_add"),
                        jsonObject.getString("view_add"),
                        jsonObject.getString("addR_url"),
                        jsonObject.getString("addB_url"));
                webLists.add(addon);

            }
            adapter = new SkinAdapter(webLists, MainActivity.this);
            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the interstitial for SELECT_ADS only when MODE_ADS is on, passing INTERVAL along with
     * the main and backup units. An unmatched SELECT_ADS shows nothing. The matching interstitial
     * was loaded in the second switch of onCreate.
     */
    public void showInterstitial() {
        if (SettingsAds.MODE_ADS.equals("on")) {
            switch (SettingsAds.SELECT_ADS) {
                case "ADMOB":
                    AliendroidIntertitial.ShowIntertitialAdmob(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL,SettingsAds.HIGH_PAYING_KEYWORD1,SettingsAds.HIGH_PAYING_KEYWORD2,SettingsAds.HIGH_PAYING_KEYWORD3,SettingsAds.HIGH_PAYING_KEYWORD4,SettingsAds.HIGH_PAYING_KEYWORD5);
                    break;
                case "STARTAPP":
                    AliendroidIntertitial.ShowIntertitialSartApp(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
                case "UNITY":
                    AliendroidIntertitial.ShowIntertitialUnity(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
                case "IRON":
                    AliendroidIntertitial.ShowIntertitialIron(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
                case "GOOGLE-ADS":
                    AliendroidIntertitial.ShowIntertitialGoogleAds(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
                case "MOPUB":
                    AliendroidIntertitial.ShowIntertitialMopub(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
                case "FACEBOOK":
                    AliendroidIntertitial.ShowIntertitialFAN(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
                case "APPLOVIN-D":
                    AliendroidIntertitial.ShowIntertitialApplovinDis(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
                    case "APPLOVIN-M":
                    AliendroidIntertitial.ShowIntertitialApplovinMax(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
                // The -NB cases show the same AppLovin interstitials as the plain cases.
                case "APPLOVIN-D-NB":
                    AliendroidIntertitial.ShowIntertitialApplovinDis(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
                case "APPLOVIN-M-NB":
                    AliendroidIntertitial.ShowIntertitialApplovinMax(MainActivity.this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER,SettingsAds.INTERVAL);
                    break;
            }
        }
    }

}
