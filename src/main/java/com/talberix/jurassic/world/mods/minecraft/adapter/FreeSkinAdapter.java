/*
 * Binds FreeSkin items into a RecyclerView list and turns a tap on an item into a download prompt
 * plus an interstitial ad. The full list and the currently shown list are static fields, so every
 * instance and every caller shares them, and the constructor points both at the passed list.
 * getFilter replaces the shown list with the items whose names match, and binding always reads
 * from the shown list. A tap copies the item's name, preview and install URL into static fields.
 * confirmDownload then reads the name for its dialog, and openInstallLink reads the install URL
 * when the user accepts.
 */
package com.talberix.jurassic.world.mods.minecraft.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;
import com.talberix.jurassic.world.mods.minecraft.model.FreeSkin;

import java.util.ArrayList;

public class FreeSkinAdapter extends RecyclerView.Adapter {
    /**
     * Install URL of the most recently tapped item. Each click overwrites it, and the Yes button
     * reads it only at the moment it is pressed.
     */
    public static String urlFreeSkin;
    public static String nameimg;
    public static String urlmg;
    /**
     * The list the adapter currently shows. It starts as the same object as webLists, and
     * publishResults swaps it for the filter result.
     */
    public static ArrayList<FreeSkin> mFilteredList;
    public static ArrayList<FreeSkin> webLists;
    public Context context;
    /**
     * RecyclerView reports view type 0 for every item unless getItemViewType is overridden, and 0
     * equals this constant.
     */
    private final int VIEW_ITEM = 0;


    public FreeSkinAdapter(ArrayList<FreeSkin> webLists, Context context) {
        FreeSkinAdapter.webLists = webLists;
        mFilteredList = webLists;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        View view;
        // VIEW_ITEM inflates a skin row. Any other type inflates a progress-bar row held by
        // ProgressViewHolder, which onBindViewHolder leaves untouched.
        if (viewType == VIEW_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_free_skin, parent, false);

            vh = new ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            vh = new ProgressViewHolder(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Only item rows get data; the instanceof check skips progress rows.
        if (viewHolder instanceof ViewHolder) {
            final FreeSkin webList = mFilteredList.get(position);
            // The title drops every ".png" occurrence, so "T-Rex.png" shows as "T-Rex". nameimg
            // still keeps the full name for the dialog.
            String ans = webList.getName().replace(".png", "");
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.txt_title.setText(ans);
            holder.txt_type.setText(webList.getType());

            Glide.with(context)
                    .load(webList.getView())
                    .centerCrop()
                    .into(holder.avatar_url);
            // The image, the button and the card each set the same three static fields and then
            // call babeklik, so any of them starts the same flow. Each listener captures webList
            // from this bind, and a recycled row gets fresh listeners on its next bind.
            holder.avatar_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nameimg = webList.getName();
                    urlmg = webList.getView();
                    urlFreeSkin = webList.getInstall();
                    babeklik();

                }
            });

            holder.btskin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nameimg = webList.getName();
                    urlmg = webList.getView();
                    urlFreeSkin = webList.getInstall();
                    babeklik();

                }
            });
            holder.cd_klik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nameimg = webList.getName();
                    urlmg = webList.getView();
                    urlFreeSkin = webList.getInstall();


                    babeklik();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null shown list counts as zero rows.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    /**
     * Returns a new Filter on every call. performFiltering runs on a worker thread, and
     * publishResults applies its result.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<FreeSkin> result;
                // An empty query returns the full list object itself. Otherwise names are matched
                // case-insensitively by substring, so "rex" matches "T-Rex.png", and the original
                // order is kept.
                if (charString.isEmpty()) {
                    result = webLists;
                } else {
                    ArrayList<FreeSkin> filteredList = new ArrayList<>();
                    for (FreeSkin freeSkin : webLists) {
                        if (freeSkin.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(freeSkin);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // This runs on the filter worker thread; mFilteredList is assigned only in
                // publishResults on the main thread.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and redraws every row. Filtering never changes the full
                // list held in webLists.
                mFilteredList = (ArrayList<FreeSkin>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Shows the confirm dialog and then requests an interstitial. show() does not block, so the ad
     * request follows at once without waiting for the user's answer.
     */
    private void babeklik() {
        confirmDownload();
        showInterstitial();
    }

    private void confirmDownload() {
        // The title and the message use nameimg, the raw item name including any file extension.
        final String judul = nameimg;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back presses and outside taps do not close it; only Yes or No do.
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_babe);
        builder.setTitle(judul);
        builder.setMessage("Are you sure want to download this Maps Packs of " + judul + " ?");

        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hands the install URL to whichever app handles ACTION_VIEW for it. startActivity
                // throws ActivityNotFoundException if no app does.
                openInstallLink();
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

    private void copyLink() {
        String url = urlFreeSkin;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", url);
        if (clipboard != null && clip != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Already Copied --> " + url, Toast.LENGTH_LONG).show();
        }
    }

    private void openInstallLink() {
        String url = urlFreeSkin;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The context must be an Activity, because every case casts it; any other context throws
     * ClassCastException. A SELECT_ADS value that matches no case shows nothing. Each "-NB" key
     * calls the same method as the key without that suffix, and only the ADMOB case passes the
     * keyword settings.
     */
    public void showInterstitial() {

        switch (SettingsAds.SELECT_ADS) {
            case "ADMOB":
                AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL, SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2, SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);
                break;
            case "FACEBOOK":
                AliendroidIntertitial.ShowIntertitialFAN((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
            case "STARTAPP":
                AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
            case "APPLOVIN-D":
                AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
            case "APPLOVIN-D-NB":
                AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
            case "APPLOVIN-M":
                AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
            case "APPLOVIN-M-NB":
                AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
            case "UNITY":
                AliendroidIntertitial.ShowIntertitialUnity((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
            case "IRON":
                AliendroidIntertitial.ShowIntertitialIron((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
            case "MOPUB":
                AliendroidIntertitial.ShowIntertitialMopub((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
            case "GOOGLE-ADS":
                AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTER, SettingsAds.BACKUP_ADS_INTER, SettingsAds.INTERVAL);
                break;
        }
    }

    /**
     * Holds the five views of list_free_skin; the type label comes from txt_cat.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar_url;
        public TextView txt_title;
        public TextView txt_type;
        public Button btskin;
        public CardView cd_klik;


        public ViewHolder(View v) {
            super(v);
            avatar_url = v.findViewById(R.id.imageView);
            txt_title = v.findViewById(R.id.txt_title);
            txt_type = v.findViewById(R.id.txt_cat);
            btskin = v.findViewById(R.id.btskin);
            cd_klik = v.findViewById(R.id.cd_klik);
        }
    }

    /**
     * Row holder for the progress-bar layout. It looks up the bar but keeps no reference to it.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = v.findViewById(R.id.progressBar);
        }
    }
}
