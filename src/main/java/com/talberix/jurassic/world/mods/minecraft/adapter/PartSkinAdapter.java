/*
 * Shows a list of PartSkin items as image cards in a RecyclerView and opens a tapped item's
 * install link in a browser. The full list and the currently shown list live in static fields, so
 * every instance of the adapter reads and replaces the same two lists. The constructor makes both
 * lists the same object. The Filter from getFilter builds a narrowed list off the main thread,
 * then swaps it in and refreshes. Binding and item counting always read the shown list, never the
 * full one.
 */
package com.talberix.jurassic.world.mods.minecraft.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.model.PartSkin;

import java.util.ArrayList;

public class PartSkinAdapter extends RecyclerView.Adapter {
    /**
     * Full, unfiltered list; the filter always searches this one, whatever is currently shown.
     */
    public static ArrayList<PartSkin> webLists;
    public static String nameimg;
    public static String urlmg;
    public static String urlSkin;
    /**
     * List the RecyclerView actually displays; positions handed to onBindViewHolder index into it.
     */
    public static ArrayList<PartSkin> mFilteredList;
    private final int VIEW_ITEM = 0;
    public Context context;


    /**
     * Both statics point at the same list object afterwards, so until a non-empty query is
     * published the shown list is the full list.
     */
    public PartSkinAdapter(ArrayList<PartSkin> webLists, Context context) {
        PartSkinAdapter.webLists = webLists;
        PartSkinAdapter.mFilteredList = webLists;

        this.context = context;

    }

    /**
     * A view type equal to VIEW_ITEM (0) inflates a skin row; any other type inflates the progress
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        //untuk inflate layout
        if (viewtype == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_part_skin, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // i is a position in the shown list, which after filtering may differ from the item's
        // index in the full list.
        if (viewHolder instanceof ViewHolder) {
            //cara menghubungkan objek skin dengan variabelnya.
            final PartSkin webList = mFilteredList.get(i);

            Glide.with(context)
                    .load(webList.getView())
                    .centerCrop()
                    .into(((ViewHolder) viewHolder).avatar_url);

            ((ViewHolder) viewHolder).avatar_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped item's fields in public statics before leaving, so they
                    // stay readable after the tap; each tap overwrites the previous values.
                    nameimg = webList.getName();
                    urlmg = webList.getView();
                    urlSkin = webList.getInstall();
                    //Intent untuk membuka tautan skin di browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlSkin));
                    // Hands the install link to whatever app handles ACTION_VIEW for that URI; if
                    // no app can, startActivity throws ActivityNotFoundException.
                    context.startActivity(browserIntent);
                }
            });

            ((ViewHolder) viewHolder).cd_klik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Card taps do exactly what image taps do.
                    nameimg = webList.getName();
                    urlmg = webList.getView();
                    urlSkin = webList.getInstall();
                    //Intent untuk membuka tautan skin di browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlSkin));
                    context.startActivity(browserIntent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null shown list counts as zero rows rather than failing.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<PartSkin> result;

                // An empty query restores the full list object itself, not a copy.
                if (charString.isEmpty()) {

                    result = webLists;
                } else {

                    ArrayList<PartSkin> filteredList = new ArrayList<>();

                    for (PartSkin partSkin : webLists) {

                        // Case-insensitive substring match on the name: query "Rex" keeps "T-rex
                        // head" because both sides are lowercased before contains.
                        if (partSkin.getName().toLowerCase().contains(charString.toLowerCase())) {

                            filteredList.add(partSkin);
                        }
                    }

                    result = filteredList;
                }

                // This runs on the filter's worker thread, so mFilteredList is left alone here;
                // publishResults sets it on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, so the shown list is replaced there, then every row
                // rebinds.
                mFilteredList = (ArrayList<PartSkin>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = v.findViewById(R.id.progressBar);
        }
    }

    /**
     * Looks up the row's image and card views once at creation so binding doesn't search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //untuk menyatakan layout apa aja yang akan dipakai
        public ImageView avatar_url;
        public CardView cd_klik;


        public ViewHolder(View itemView) {
            super(itemView);

            avatar_url = itemView.findViewById(R.id.imageView);

            cd_klik = itemView.findViewById(R.id.cd_klik);

        }

    }


}
