/*
 * Shows one wallpaper scaled to fit inside the image view, loading with Glide the view value of
 * the entry that the tapped position selects in the adapter's shared static list.
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.adapter.WallpaperAdapter;

/**
 * Shows one wallpaper large: the "position" extra indexes WallpaperAdapter.mFilteredList, the list
 * the grid showed when it was tapped.
 */
public class DetailWallpaperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_wallpaper);

        // Defaults to 0 when the extra is absent; the index must still be valid for mFilteredList
        // as it stands now, so that list must not have shrunk since the tap.
        int position = getIntent().getIntExtra("position", 0);
        ImageView imgwall = findViewById(R.id.imageView);
        Glide.with(this)
                .load(WallpaperAdapter.mFilteredList.get(position).getView())
                .fitCenter()
                .into(imgwall);
    }

    public void finish(View view) {
        finish();
    }
}
