/*
 * Shows a two-column grid of wallpaper images, built from a JSON object whose "Wallpaper" array
 * holds items with an "image" string. onCreate picks the source from SettingsAds.ON_OFF_DATA: "1"
 * fetches SettingsAds.LINK_ASSETS over the network with Volley, and only when a connection is up;
 * any other value reads a JSON file bundled in the app's assets. Both paths append Wallpaper items
 * to the shared webLists and then attach a new WallpaperAdapter to the RecyclerView. After
 * starting the load, onCreate places a small banner in layAds according to SettingsAds.SELECT_ADS.
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidBanner;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.adapter.WallpaperAdapter;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;
import com.talberix.jurassic.world.mods.minecraft.model.Wallpaper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperActivity extends AppCompatActivity {
    /**
     * Backing list for the adapter. onCreate creates it empty before either loader runs, because
     * both loaders append to it without creating it.
     */
    ArrayList<Wallpaper> webLists;
    private RecyclerView recyclerView;
    private WallpaperAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);


        recyclerView = findViewById(R.id.recwall);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager manager = new GridLayoutManager(this,
                2);
        recyclerView.setLayoutManager(manager);
        webLists = new ArrayList<Wallpaper>();

        // The comparison is against "1" exactly, so "0", "true" or an empty string all take the
        // asset branch. With "1" and no active network, neither loader runs and the grid gets no
        // adapter.
        if (SettingsAds.ON_OFF_DATA.equals("1")) {
            if (checkConnectivity()) {
                loadUrlData();
            }

        } else {
            loadAssetData();
        }

        RelativeLayout layAds = findViewById(R.id.layAds);

        // A value that matches no case leaves layAds empty. The ADMOB case is the only one that
        // also passes the five keyword settings.
        switch (SettingsAds.SELECT_ADS) {
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER, SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2, SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                break;
            case "MOPUB":
                AliendroidBanner.SmallBannerMopub(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                break;
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(this, layAds, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
                break;
        }
    }


    /**
     * Reads the whole asset in one pass. available() sizes the buffer, a single read call stores
     * into it, and the bytes are decoded as UTF-8. On IOException it prints the trace and returns
     * null.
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
     * Parses the bundled JSON synchronously on the main thread. Each array element must have an
     * "image" string. getString throws JSONException on a missing key, which stops the loop, skips
     * creating the adapter and shows the exception text in a long toast. Items added before the
     * failure stay in webLists.
     */
    public void loadAssetData() {
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray m_jArry = obj.getJSONArray("Wallpaper");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);

                Wallpaper wallpaper = new Wallpaper(jo_inside.getString("image"));
                webLists.add(wallpaper);

            }

            adapter = new WallpaperAdapter(webLists, this);
            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Shows a progress dialog, then queues an asynchronous GET. Volley delivers both callbacks on
     * the main thread. Each callback dismisses the dialog first, so it closes on success, on a
     * parse failure and on a network error alike.
     */
    private void loadUrlData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, SettingsAds.LINK_ASSETS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray m_jArry = obj.getJSONArray("Wallpaper");

                            for (int i = 0; i < m_jArry.length(); i++) {
                                JSONObject jo_inside = m_jArry.getJSONObject(i);

                                Wallpaper wallpaper = new Wallpaper(
                                        jo_inside.getString("image"));
                                webLists.add(wallpaper);
                            }

                            // The adapter is created only after every item parses, so a parse
                            // failure here leaves the grid empty and shows the exception text.
                            adapter = new WallpaperAdapter(webLists, WallpaperActivity.this);
                            recyclerView.setAdapter(adapter);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(WallpaperActivity.this, e.toString(), Toast.LENGTH_LONG).show();

                        }

                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Network failures and non-success HTTP responses arrive here. They show a short
                // toast starting with "Error" and leave the grid without an adapter.
                Toast.makeText(WallpaperActivity.this, "Error" + error.toString(),
                        Toast.LENGTH_SHORT).show();
            }
        });

        // A new request queue is built on every call, and released when the screen is destroyed.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        CatalogueLoader.releaseOnDestroy(this, requestQueue, progressDialog);

    }

    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available. With no active network, getActiveNetworkInfo returns null and the first check
     * returns false.
     */
    private boolean checkConnectivity() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
    }

    /**
     * The View parameter matches the signature that XML onClick attributes require. The method
     * simply closes the activity.
     */
    public void finish(View view) {
        finish();
    }
}
