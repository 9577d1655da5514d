/*
 * Stand-in for the AlienAds library (com.aliendroid.alienads), which no registry here serves.
 * An ad network is not rebuilt: every call that the app makes is accepted and shows nothing.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AliendroidBanner {
    /**
     * The body is empty, so nothing is added to the layout, where the library loads a small banner
     * into it. The eight methods below are empty in the same way.
     */
    public static void SmallBannerAdmob(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId,
                                        String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
    }

    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
    }

    public static void SmallBannerMopub(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId) {
    }
}
