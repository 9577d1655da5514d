/*
 * Gets the catalogue text and hands it to the screen's Show callback. The asset path reads the
 * bundled file on the calling thread. The remote path sends a Volley GET behind a loading dialog
 * and calls back from the response listener. releaseOnDestroy ties that request's queue and dialog
 * to the activity's lifecycle. A JSONException thrown by the callback becomes a long toast, and a
 * network failure becomes a short toast that starts with "Error".
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

/**
 * Loads the catalogue document for FreeSkinActivity and DetailGuideActivity as WallpaperActivity
 * does: from LINK_ASSETS when ON_OFF_DATA is "1" and a network is up, else from the bundled asset.
 * A parse error shows as a toast on either path.
 */
final class CatalogueLoader {

    /**
     * Builds a screen from the catalogue text; it may throw JSONException, which the loader
     * catches and shows as a toast instead of passing it to the caller.
     */
    interface Show {
        void show(String json) throws JSONException;
    }

    static void load(AppCompatActivity activity, Show show) {
        // Only the exact string "1" selects the remote path; any other value, such as the "0" the
        // tests set, reads the asset.
        if (SettingsAds.ON_OFF_DATA.equals("1")) {
            // With remote data on but no network up, neither path runs: show is never called, no
            // message appears, and the screen stays as laid out.
            if (checkConnectivity(activity)) {
                loadUrlData(activity, show);
            }
        } else {
            // Here show runs before load returns; on the remote path it runs later, when Volley
            // delivers the response.
            try {
                show.show(loadJSONFromAsset(activity));
            } catch (JSONException e) {
                Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the whole of roblox.json from the APK assets as UTF-8 text; on an IOException it
     * prints the trace and returns null.
     */
    private static String loadJSONFromAsset(Activity activity) {
        try (InputStream is = activity.getAssets().open("roblox.json")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The dialog is shown before the request is queued, and each listener dismisses it first, so
     * it closes on both a parsed reply and a failed one.
     */
    private static void loadUrlData(AppCompatActivity activity, Show show) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // Volley delivers both listeners on the main thread, so they may touch views and show
        // toasts directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, SettingsAds.LINK_ASSETS, response -> {
            progressDialog.dismiss();
            try {
                show.show(response);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
        });
        // Each call makes its own queue with its own threads; only the destroy observer below
        // stops them.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);
        // If the screen is destroyed before the reply comes, the observer cancels the pending
        // request and dismisses this dialog.
        releaseOnDestroy(activity, requestQueue, progressDialog);
    }

    /**
     * When the screen is destroyed, drops what its queue still has, stops the queue's threads and
     * closes its loading dialog, so no answer reaches a destroyed screen.
     */
    static void releaseOnDestroy(AppCompatActivity activity, RequestQueue queue, Dialog... loading) {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                queue.cancelAll(request -> true);
                queue.stop();
                // The varargs may be empty; then only the queue is cancelled and stopped.
                for (Dialog dialog : loading) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * True only when there is an active network and it reports both connected and available; no
     * active network gives null and so false.
     */
    private static boolean checkConnectivity(Activity activity) {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.isAvailable();
    }
}
