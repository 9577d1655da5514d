package com.talberix.jurassic.world.mods.minecraft.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.adapter.FreeSkinAdapter;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;
import com.talberix.jurassic.world.mods.minecraft.model.FreeSkin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the "FreeSkin" entries, from the remote JSON when ON_OFF_DATA is "1" and a network is up,
 * else from the bundled asset, as WallpaperActivity does.
 */
public class FreeSkinActivity extends AppCompatActivity {
    ArrayList<FreeSkin> webLists;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_skin);

        recyclerView = findViewById(R.id.recfree);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        webLists = new ArrayList<>();

        if (SettingsAds.ON_OFF_DATA.equals("1")) {
            if (checkConnectivity()) {
                loadUrlData();
            }
        } else {
            ambildata();
        }
    }

    public String loadJSONFromAsset() {
        try (InputStream is = getAssets().open("roblox.json")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The asset path shows a parse error as a toast; the remote path below only logs it.
     */
    public void ambildata() {
        try {
            tampil(loadJSONFromAsset());
        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void tampil(String json) throws JSONException {
        JSONArray result = new JSONObject(json).getJSONArray("FreeSkin");
        for (int i = 0; i < result.length(); i++) {
            JSONObject jsonObject = result.getJSONObject(i);
            webLists.add(new FreeSkin(jsonObject.getString("nama_add"),
                    jsonObject.getString("type_add"),
                    jsonObject.getString("view_add"),
                    jsonObject.getString("addR_url")));
        }
        recyclerView.setAdapter(new FreeSkinAdapter(webLists, this));
    }

    private void loadUrlData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, SettingsAds.LINK_ASSETS, response -> {
            progressDialog.dismiss();
            try {
                tampil(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
        });
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private boolean checkConnectivity() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.isAvailable();
    }

    public void finish(View view) {
        finish();
    }
}
