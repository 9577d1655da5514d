/*
 * Stand-in for the AlienAds library (com.aliendroid.alienads), which no registry here serves.
 * An ad network is not rebuilt: every call that the app makes is accepted and shows nothing.
 */
package com.aliendroid.alienads;

import android.app.Activity;

public class AliendroidInitialize {
    public static void SelectAdsAdmob(Activity activity, String backupAds, String backupSdk) {
    }

    public static void SelectAdsApplovinDis(Activity activity, String backupAds, String backupSdk) {
    }

    public static void SelectAdsApplovinMax(Activity activity, String backupAds, String backupSdk) {
    }

    public static void SelectAdsGoogleAds(Activity activity, String backupAds, String backupSdk) {
    }

    public static void SelectAdsFAN(Activity activity, String backupAds, String backupSdk) {
    }

    public static void SelectAdsUnity(Activity activity, String backupAds, String sdk, String backupSdk) {
    }

    public static void SelectAdsIron(Activity activity, String backupAds, String sdk, String backupSdk) {
    }

    public static void SelectAdsMopub(Activity activity, String backupAds, String sdk, String backupSdk) {
    }

    public static void SelectAdsStartApp(Activity activity, String backupAds, String sdk, String backupSdk) {
    }
}
