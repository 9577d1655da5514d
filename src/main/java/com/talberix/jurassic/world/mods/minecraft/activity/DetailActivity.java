/*
 * Builds the detail screen for one selected item. The title and image come from static fields on
 * SkinAdapter. A horizontal list is filled with PartSkin entries whose "nama_add" equals that
 * title, read either from a bundled asset or from a remote JSON fetched with Volley, as chosen by
 * SettingsAds.ON_OFF_DATA. Both loaders parse the same "PartSkin" array shape, append into the
 * shared webLists and then hand it to a new PartSkinAdapter. Each of two button handlers shows a
 * confirmation dialog and then asks for an interstitial; confirming opens one of two URLs through
 * a view intent. Banner and interstitial choices are string switches over SettingsAds.SELECT_ADS,
 * taken only when MODE_ADS is "on".
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidNativeSmall;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.adapter.PartSkinAdapter;
import com.talberix.jurassic.world.mods.minecraft.adapter.SkinAdapter;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;
import com.talberix.jurassic.world.mods.minecraft.model.PartSkin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity reads SkinAdapter.nameimg, urlmg, urlSkin and urlSkinB directly, so those static
 * fields must already hold the selected item's values when it starts.
 */
public class DetailActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private PartSkinAdapter adapter;
    /**
     * Both loaders only append to this list and never clear it; onCreate creates it fresh, so one
     * load per instance yields one filtered set.
     */
    ArrayList<PartSkin> webLists;
    private TextView txttitle;
    private ImageView imgskin;
    private RelativeLayout layAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        recyclerView = findViewById(R.id.recpart);
        recyclerView.setHasFixedSize(true);
        // Items run left to right in a single row, not reversed.
        LinearLayoutManager layoutManager= new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The list must exist before either loader runs, because both add to it.
        webLists = new ArrayList<>();
        // Exactly "1" selects the remote source and any other value reads the asset. With "1" and
        // no usable network, neither loader runs and the RecyclerView gets no adapter.
        if (SettingsAds.ON_OFF_DATA.equals("1")) {
            if (checkConnectivity()){
                loadUrlData();
            }

        }else {
            loadAssetData();
        }

        // The loaders compare against SkinAdapter.nameimg itself rather than this TextView, so
        // setting the title after starting the load does not change the filtering.
        txttitle = findViewById(R.id.txt_judul);
        txttitle.setText(SkinAdapter.nameimg);
        imgskin = findViewById(R.id.imgskin);
        // Glide fetches the image from urlmg, scales it to fill imgskin with a center crop and
        // trims the overflow.
        Glide.with(this)
                .load(SkinAdapter.urlmg)
                .centerCrop()
                .into(imgskin);

        layAds = findViewById(R.id.layAds);
        // This second container is used only by the "ADMOB" case, which adds a small native ad
        // beside the banner.
        RelativeLayout AdsAdmob = findViewById(R.id.layAdsNtv_admb);
        // Only the exact string "on" enables ads. A SELECT_ADS value matching no case reaches
        // default and shows no banner.
        if (SettingsAds.MODE_ADS.equals("on")){
            switch (SettingsAds.SELECT_ADS){
                case "GOOGLE-ADS":
                    AliendroidBanner.SmallBannerGoogleAds(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
                    break;
                case "FACEBOOK":
                    AliendroidBanner.SmallBannerFAN(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
                    break;
                case "UNITY":
                    AliendroidBanner.SmallBannerUnity(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
                    break;
                case "ADMOB":
                    // This case alone passes the five keyword values and also places a native ad
                    // in AdsAdmob.
                    AliendroidBanner.SmallBannerAdmob(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER,SettingsAds.HIGH_PAYING_KEYWORD1,SettingsAds.HIGH_PAYING_KEYWORD2, SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);
                    AliendroidNativeSmall.SmallNativeAdmob(this, AdsAdmob, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_NATIVE,SettingsAds.BACKUP_ADS_BANNER,SettingsAds.HIGH_PAYING_KEYWORD1,SettingsAds.HIGH_PAYING_KEYWORD2, SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);
                    break;
                case "STARTAPP":
                    AliendroidBanner.SmallBannerStartApp(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
                    break;
                case "APPLOVIN-M":
                    AliendroidBanner.SmallBannerApplovinMax(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
                    break;
                case "APPLOVIN-D":
                    AliendroidBanner.SmallBannerApplovinDis(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
                    break;
                case "IRON":
                    AliendroidBanner.SmallBannerIron(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
                    break;
                case "MOPUB":
                    AliendroidBanner.SmallBannerMopub(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * The public View parameter gives this the shape of a layout onClick handler. It delegates to
     * the no-argument finish, which closes the screen.
     */
    public void finish(View view) {
        this.finish();
    }


    /**
     * Puts urlSkin on the clipboard as plain text under the label "label". The toast quoting the
     * copied text appears only after the clip is set.
     */
    private void copyLink(){
        String copytext =SkinAdapter.urlSkin;
        ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", copytext);
        if (clipboard != null && clip != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Already Copied --> "+copytext, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * show() on the dialog does not block, so the interstitial is requested at once, while the
     * dialog is still up and before the user answers.
     */
    public void getlinkB(View view) {
        confirmBehaviorPack();
        showInterstitial();

    }

    /**
     * Same order as getlinkB: the dialog opens, then the interstitial is requested without waiting
     * for the user's choice.
     */
    public void getlinkR(View view) {
        confirmResourcePack();
        showInterstitial();

    }

    /**
     * Not cancelable, so back or an outside tap cannot close it; the user must pick Yes, which
     * opens urlSkinB, or No, which only dismisses.
     */
    private void confirmBehaviorPack(){
        String messages="Are you sure want to download this Behavior Packs of "+SkinAdapter.nameimg+" ?";
        String judul =SkinAdapter.nameimg;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_babe);
        builder.setTitle(judul);
        builder.setMessage(messages);
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openBehaviorPack();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Mirrors confirmBehaviorPack, except that Yes opens urlSkin. Keep the two dialogs in step
     * when changing one.
     */
    private void confirmResourcePack(){
        String messages="Are you sure want to download this Resource Packs of "+SkinAdapter.nameimg+" ?";
        String judul =SkinAdapter.nameimg;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_babe);
        builder.setTitle(judul);
        builder.setMessage(messages);
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openResourcePack();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The system picks the app that handles an ACTION_VIEW of urlSkin; this is the same URL
     * copyLink places on the clipboard.
     */
    private void openResourcePack(){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(SkinAdapter.urlSkin));
        startActivity(i);
    }
    /**
     * Same as openResourcePack but with urlSkinB, the URL confirmed in the behavior-pack dialog.
     */
    private void openBehaviorPack(){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(SkinAdapter.urlSkinB));
        startActivity(i);
    }

    /**
     * Reads roblox.json from assets in one pass: the buffer is sized from available(), filled by a
     * single read and decoded as UTF-8. On IOException it prints the stack trace and returns null.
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
    /**
     * Parses the asset text, walks the "PartSkin" array and keeps entries whose "nama_add" equals
     * SkinAdapter.nameimg. Each PartSkin is built from "nama_add", "view_add" and "addR_url" in
     * that order. For example, three entries of which two match give a two-item list. A
     * JSONException stops the load, shows its text in a toast and leaves the adapter unset.
     */
    public void loadAssetData(){
        try {
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset());
            JSONArray ItemArray = jsonObject.getJSONArray("PartSkin");

            for (int i =0 ;i<ItemArray.length();i++){
                JSONObject itemvalue = ItemArray.getJSONObject(i);
                // The match uses equals, so it is case-sensitive. getString throws if a key is
                // absent, which abandons the whole loop, including entries already matched.
                if (itemvalue.getString("nama_add").equals(SkinAdapter.nameimg)){
                    PartSkin partSkin = new PartSkin(
                            itemvalue.getString("nama_add"),
                            itemvalue.getString("view_add"),
                            itemvalue.getString("addR_url")
                    );
                    webLists.add(partSkin);
                }

            }
            // The adapter is created after the loop, so it receives the full filtered list in one
            // go.
            adapter = new PartSkinAdapter(webLists, DetailActivity.this);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Sends a GET to SettingsAds.LINK_ASSETS and filters the response the same way loadAssetData
     * filters the asset. The progress dialog shows until a listener runs.
     */
    private void loadUrlData(){
        // The progress dialog is closed in both the success and error listeners, and when the
        // screen is destroyed before either runs.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, SettingsAds.LINK_ASSETS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissing before parsing means the dialog closes even when the JSON turns out
                // to be malformed.
                progressDialog.dismiss();
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray ItemArray = jsonObject.getJSONArray("PartSkin");
                    for (int i =0 ;i<ItemArray.length();i++){
                        JSONObject itemvalue = ItemArray.getJSONObject(i);
                        // Same filter and field order as the asset path; a change to the JSON keys
                        // must be made in both loops.
                        if (itemvalue.getString("nama_add").equals(SkinAdapter.nameimg)){
                            PartSkin partSkin = new PartSkin(
                                    itemvalue.getString("nama_add"),
                                    itemvalue.getString("view_add"),
                                    itemvalue.getString("addR_url")
                            );
                            webLists.add(partSkin);
                        }
                    }
                    // DetailActivity.this is needed because inside the anonymous listener a bare
                    // this refers to the listener.
                    adapter = new PartSkinAdapter(webLists, DetailActivity.this);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    // On the remote path a parse failure sets no adapter and shows the exception
                    // text, as the asset path does.
                    e.printStackTrace();
                    Toast.makeText(DetailActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // The message is "Error" followed directly by the VolleyError's text, with no
                // separator.
                Toast.makeText(DetailActivity.this, "Error"+error.toString(), Toast.LENGTH_SHORT).show();
            }
        });


        // Each call builds a new request queue, released when the screen is destroyed. The request
        // runs on Volley's worker thread, and the listeners run on the main thread, so they may
        // touch the views.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        CatalogueLoader.releaseOnDestroy(this, requestQueue, progressDialog);
    }

    /**
     * Returns true only when an active network exists and reports both connected and available. A
     * null NetworkInfo, meaning no active network, gives false.
     */
    private boolean checkConnectivity() {
        ConnectivityManager connec = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connec.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.isAvailable();
    }

    /**
     * Requests an interstitial for the network named by SELECT_ADS, passing INTERVAL to each call.
     * The "-NB" keys map to the same calls as their plain counterparts. Because onCreate's banner
     * switch has no "-NB" cases, those settings produce interstitials but no banner.
     */
    public void showInterstitial() {
        if (SettingsAds.MODE_ADS.equals("on")){
            switch (SettingsAds.SELECT_ADS){
                // Calls the same method as the "APPLOVIN-D" case below; only the banner handling
                // in onCreate differs.
                case "APPLOVIN-D-NB":
                    AliendroidIntertitial.ShowIntertitialApplovinDis(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER,SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;

                case "GOOGLE-ADS":
                    AliendroidIntertitial.ShowIntertitialGoogleAds(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER,SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "FACEBOOK":
                    AliendroidIntertitial.ShowIntertitialFAN(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER,SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "UNITY":
                    AliendroidIntertitial.ShowIntertitialUnity(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER,SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "ADMOB":
                    // As in the banner switch, only this case forwards the five keyword values.
                    AliendroidIntertitial.ShowIntertitialAdmob(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER,SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL,SettingsAds.HIGH_PAYING_KEYWORD1,SettingsAds.HIGH_PAYING_KEYWORD2, SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);
                    break;
                case "STARTAPP":
                    AliendroidIntertitial.ShowIntertitialSartApp(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER,SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "APPLOVIN-M":
                    AliendroidIntertitial.ShowIntertitialApplovinMax(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER,SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "APPLOVIN-D":
                    AliendroidIntertitial.ShowIntertitialApplovinDis(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER,SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                // Calls the same method as "APPLOVIN-M"; like the other "-NB" key, it has no
                // banner counterpart.
                case "APPLOVIN-M-NB":
                    AliendroidIntertitial.ShowIntertitialApplovinMax(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER,SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "IRON":
                    AliendroidIntertitial.ShowIntertitialIron(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                case "MOPUB":
                    AliendroidIntertitial.ShowIntertitialMopub(this, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                    break;
                default:
                    break;
            }

        }
    }
}
