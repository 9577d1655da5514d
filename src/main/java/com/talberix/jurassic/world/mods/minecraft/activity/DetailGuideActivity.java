/*
 * Turns each "Guide" entry into a full-width image view appended to layguide in array order. Each
 * image is loaded by Glide from the entry's view value, and the entry's id becomes its content
 * description. The text arrives through CatalogueLoader, so show may run during onCreate or later,
 * when a download returns.
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.model.Guide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the "Guide" entries of the catalogue document in order, each one's view as an image.
 */
public class DetailGuideActivity extends AppCompatActivity {
    private LinearLayout layguide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_guide);

        layguide = findViewById(R.id.layguide);
        // A missing "Guide" key or entry field throws JSONException, shown as a toast; images
        // added before the failing entry stay on screen.
        CatalogueLoader.load(this, this::show);
    }

    private void show(String json) throws JSONException {
        JSONArray result = new JSONObject(json).getJSONArray("Guide");
        for (int i = 0; i < result.length(); i++) {
            JSONObject jsonObject = result.getJSONObject(i);
            Guide guide = new Guide(jsonObject.getString("id"), jsonObject.getString("view"));
            ImageView step = new ImageView(this);
            // With width MATCH_PARENT and height WRAP_CONTENT, adjusted bounds let each image keep
            // its aspect ratio, its height following the width.
            step.setAdjustViewBounds(true);
            step.setContentDescription(guide.getId());
            layguide.addView(step, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Glide.with(this).load(guide.getView()).into(step);
        }
    }

    /**
     * Takes a View so it can act as a click handler; it just closes the screen.
     */
    public void finish(View view) {
        finish();
    }
}
