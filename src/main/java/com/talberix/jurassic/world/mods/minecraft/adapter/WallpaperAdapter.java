/*
 * Shows wallpaper thumbnails in a RecyclerView, loads each image with Glide, and on tap opens
 * DetailWallpaperActivity with the tapped index, then shows an interstitial picked by
 * SettingsAds.SELECT_ADS. The data lives in two static lists, so every adapter instance and any
 * other class reading them share it, and building a new adapter replaces it. getFilter narrows the
 * visible rows by a text query. The Filter builds the new list off the main thread, and
 * publishResults then swaps mFilteredList and refreshes, while webLists keeps the unfiltered
 * source.
 */
package com.talberix.jurassic.world.mods.minecraft.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.activity.DetailWallpaperActivity;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;
import com.talberix.jurassic.world.mods.minecraft.model.Wallpaper;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    public static String filter_guide;
    public static String nameimg;
    /**
     * Rows currently shown: getItemCount and onBindViewHolder index into this list, and
     * publishResults replaces it with each filter result.
     */
    public static ArrayList<Wallpaper> mFilteredList;
    /**
     * Full source list that every query is matched against and that an empty query restores.
     */
    public static ArrayList<Wallpaper> webLists;
    public Context context;
    /**
     * The adapter does not override getItemViewType, whose default returns 0, so every row is
     * created with this view type.
     */
    private final int VIEW_ITEM = 0;

    /**
     * Both static lists are set to the same ArrayList object, so until a filter publishes they are
     * one list; a second adapter overwrites the lists the first one reads.
     */
    public WallpaperAdapter(ArrayList<Wallpaper> wallpapers, Context context) {
        mFilteredList = wallpapers;
        webLists = wallpapers;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_ITEM gets the progress-bar layout instead of a wallpaper
        // row.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wall, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Rows are bound from the filtered list, so position is an index into mFilteredList,
            // not into webLists.
            Wallpaper wallpaper = mFilteredList.get(position);
            // getView() is the image source here, and the filter below matches queries against the
            // same string.
            Glide.with(context)
                    .load(wallpaper.getView())
                    .centerCrop()
                    .into(((ViewHolder) holder).avatar_url);
            ((ViewHolder) holder).avatar_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail activity is started first, and the interstitial is then requested
                    // on this same context.
                    Intent intent = new Intent(context, DetailWallpaperActivity.class);
                    // The position captured at bind time is sent; after filtering, index 0 of the
                    // filtered list may be, say, index 5 of webLists.
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // Each case passes the context as an Activity, so a non-Activity context
                    // throws ClassCastException; a SELECT_ADS value with no case shows no ad.
                    switch (SettingsAds.SELECT_ADS) {
                        case "ADMOB":
                            // Only the AdMob path also passes the five keyword strings.
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL,
                                    SettingsAds.HIGH_PAYING_KEYWORD1,
                                    SettingsAds.HIGH_PAYING_KEYWORD2,
                                    SettingsAds.HIGH_PAYING_KEYWORD3,
                                    SettingsAds.HIGH_PAYING_KEYWORD4,
                                    SettingsAds.HIGH_PAYING_KEYWORD5);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                        // The -NB variants call the same methods as APPLOVIN-D and APPLOVIN-M.
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context,
                                    SettingsAds.SELECT_BACKUP_ADS,
                                    SettingsAds.MAIN_ADS_INTER,
                                    SettingsAds.BACKUP_ADS_INTER,
                                    SettingsAds.INTERVAL);
                            break;
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        return (mFilteredList == null) ? 0 : mFilteredList.size();
    }

    /**
     * A new Filter is built on every call, so filter state lives only in the static lists.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A null query would throw here, so callers must pass a non-null CharSequence.
                String charString = charSequence.toString();
                ArrayList<Wallpaper> result;
                // An empty query returns webLists itself, not a copy, so afterwards both static
                // fields are again the same object.
                if (charString.isEmpty()) {
                    result = webLists;
                } else {
                    ArrayList<Wallpaper> filteredList = new ArrayList<>();
                    // Each query scans the full list, so a new query is not limited to the
                    // rows that matched the last one.
                    for (Wallpaper wallpaper : webLists) {

                        // Case-insensitive substring match on the view text.
                        if (wallpaper.getView().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(wallpaper);
                        }
                    }
                    // The shared field is left alone here on the filter's worker thread;
                    // publishResults sets it on the main thread.
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // This unchecked cast holds because performFiltering only ever stores an
                // ArrayList<Wallpaper> in values.
                mFilteredList = (ArrayList<Wallpaper>) filterResults.values;
                // Every row is rebound, so click listeners pick up the new positions.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the one ImageView of a list_wall row, which both receives the Glide image and takes
     * the click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar_url;

        public ViewHolder(View view) {
            super(view);
            avatar_url = view.findViewById(R.id.imageView);

        }
    }

    /**
     * Row for the layout_progressbar layout; onBindViewHolder binds nothing to it, since it acts
     * only on ViewHolder instances.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = v.findViewById(R.id.progressBar);
        }
    }
}
