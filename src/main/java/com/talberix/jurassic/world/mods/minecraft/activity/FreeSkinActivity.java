/*
 * Parses every "FreeSkin" entry into a FreeSkin built from its name, type, view and address
 * fields, collecting them in webLists. Only after the whole array has parsed does it set a
 * FreeSkinAdapter on the vertical list. If any entry fails, the list keeps no adapter and shows
 * nothing.
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.adapter.FreeSkinAdapter;
import com.talberix.jurassic.world.mods.minecraft.model.FreeSkin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the "FreeSkin" entries of the catalogue document through FreeSkinAdapter.
 */
public class FreeSkinActivity extends AppCompatActivity {
    ArrayList<FreeSkin> webLists;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_skin);

        recyclerView = findViewById(R.id.recfree);
        // A fixed size tells the RecyclerView that changes to its items never change its own size,
        // so it can skip relaying itself out.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before load, because on the asset path show runs inside load and adds to this
        // list at once.
        webLists = new ArrayList<>();

        CatalogueLoader.load(this, this::show);
    }

    private void show(String json) throws JSONException {
        JSONArray result = new JSONObject(json).getJSONArray("FreeSkin");
        for (int i = 0; i < result.length(); i++) {
            JSONObject jsonObject = result.getJSONObject(i);
            // A missing key throws JSONException partway through the loop; entries added before it
            // remain in webLists, but the adapter below is never set.
            webLists.add(new FreeSkin(jsonObject.getString("nama_add"),
                    jsonObject.getString("type_add"),
                    jsonObject.getString("view_add"),
                    jsonObject.getString("addR_url")));
        }
        // The adapter is set once, after every entry has parsed.
        recyclerView.setAdapter(new FreeSkinAdapter(webLists, this));
    }

    public void finish(View view) {
        finish();
    }
}
