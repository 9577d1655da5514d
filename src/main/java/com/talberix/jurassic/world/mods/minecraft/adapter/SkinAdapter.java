/*
 * Shows Skin items as titled image cards and, on a tap, opens DetailActivity with the tapped row's
 * position, then asks the ad library for an interstitial. Like PartSkinAdapter, it keeps the full
 * list, the shown list and the last tapped item's name and links in public static fields shared
 * across every instance. A tap first records the item into those statics, then starts the detail
 * screen, then switches on SettingsAds.SELECT_ADS to pick the network-specific interstitial call.
 * The Filter from getFilter narrows the shown list by name on a worker thread and swaps it in on
 * the main thread.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.activity.DetailActivity;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;
import com.talberix.jurassic.world.mods.minecraft.model.Skin;

import java.util.ArrayList;

public class SkinAdapter extends RecyclerView.Adapter {
    /**
     * Full list searched by the filter; replaced whenever a new adapter is constructed.
     */
    public static ArrayList<Skin> webLists;
    public static String nameimg;
    public static String urlmg;
    public static String urlSkin;
    /**
     * Second install link of the last tapped skin, set alongside urlSkin on every tap.
     */
    public static String urlSkinB;

    /**
     * Shown list; binding and getItemCount both read it, and the position sent to DetailActivity
     * is an index into it.
     */
    public static ArrayList<Skin> mFilteredList;
    private final int VIEW_ITEM = 0;
    public Context context;

    /**
     * Makes the full and shown lists the same object. The context must be an Activity, because the
     * click handlers cast it to one for the ad calls.
     */
    public SkinAdapter(ArrayList<Skin> webLists, Context context) {
        SkinAdapter.webLists = webLists;
        SkinAdapter.mFilteredList = webLists;
        this.context = context;

    }

    /**
     * Type 0 gives the titled skin row; any other type gives the progress layout, whose holder
     * onBindViewHolder skips.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {

        //untuk inflate layout
        if (viewtype == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_skin, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {

            // position is final so both click listeners can capture it; it is the row's place in
            // the shown list at bind time.
            final Skin webList = mFilteredList.get(position);

            // Drops every ".png" occurrence from the displayed title only, so "raptor.png" shows
            // as "raptor"; the stored name, and therefore the filter, still see the full name.
            String newString = webList.getName().replace(".png", "");
            ((ViewHolder) viewHolder).txt_title.setText(newString);

            // Glide loads the view URL into the row's image, cropped to fill it; a recycled row
            // simply gets a new request.
            Glide.with(context)
                    .load(webList.getView())
                    .centerCrop()
                    .into(((ViewHolder) viewHolder).avatar_url);

            ((ViewHolder) viewHolder).avatar_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //pengaplikasian data dari API ke dalam variabel yang sebelumnya sudah dibuat
                    nameimg = webList.getName();
                    // Each tap overwrites all four statics with this item's values, so they always
                    // describe the most recent tap.
                    urlmg = webList.getView();
                    urlSkin = webList.getInstall();
                    urlSkinB = webList.getInstallB();
                    //Intent untuk berpindah ke halaman detail
                    Intent goDetail = new Intent(context, DetailActivity.class);
                    //kirim posisi ke halaman detail
                    goDetail.putExtra("position", position);
                    // The detail screen is requested before any ad call, so opening it doesn't
                    // depend on which ad case runs.
                    context.startActivity(goDetail);
                    // Each case forwards the backup network choice, both interstitial unit ids and
                    // the interval to the matching library call. A SELECT_ADS value with no case
                    // shows no interstitial, and the tap still opens the detail screen.
                    switch (SettingsAds.SELECT_ADS) {
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "ADMOB":
                            // Only the ADMOB call also takes the five keyword settings.
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL, SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2, SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);

                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        // The -NB variants make the same calls as APPLOVIN-D and APPLOVIN-M.
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                            break;
                    }
                }
            });

            ((ViewHolder) viewHolder).cd_klik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Card taps run the same steps as image taps: record the item, open details
                    // with the same position, then request the interstitial.
                    nameimg = webList.getName();
                    urlmg = webList.getView();
                    urlSkin = webList.getInstall();
                    urlSkinB = webList.getInstallB();
                    //Intent untuk berpindah ke halaman detail
                    Intent goDetail = new Intent(context, DetailActivity.class);
                    //kirim posisi ke halaman detail
                    goDetail.putExtra("position", position);
                    context.startActivity(goDetail);
                    // This switch is a separate copy of the one in the image listener, so a
                    // network added or changed there must be changed here too for card taps to
                    // match.
                    switch (SettingsAds.SELECT_ADS) {
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL, SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2, SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);

                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);

                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null shown list yields zero rows.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<Skin> result;

                // An empty query restores the full list object itself.
                if (charString.isEmpty()) {
                    result = webLists;
                } else {
                    ArrayList<Skin> filteredList = new ArrayList<>();
                    for (Skin skin : webLists) {
                        // Matches when the lowercased name contains the lowercased query anywhere.
                        // Because filtering uses the raw name rather than the trimmed title, query
                        // "PNG" matches "raptor.png".
                        if (skin.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(skin);
                        }
                    }
                    result = filteredList;
                }

                // This runs on the filter's worker thread, so the shown list is left alone here;
                // publishResults sets it on the main thread and refreshes.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Replaces the shown list on the main thread and rebinds all rows, which also
                // gives their click listeners the new positions.
                mFilteredList = (ArrayList<Skin>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holder for the progress layout; onBindViewHolder binds nothing to it because it is not a
     * ViewHolder.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = v.findViewById(R.id.progressBar);
        }
    }

    /**
     * Holds the image, title and card views, looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //untuk menyatakan layout apa aja yang akan dipakai
        public ImageView avatar_url;

        public TextView txt_title;

        public CardView cd_klik;

        public ViewHolder(View itemView) {
            super(itemView);

            avatar_url = itemView.findViewById(R.id.imageView);

            txt_title = itemView.findViewById(R.id.txt_title);

            cd_klik = itemView.findViewById(R.id.cd_klik);

        }
    }


}
