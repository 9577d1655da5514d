/*
 * Stand-in for the AlienAds library (com.aliendroid.alienads), which no registry here serves.
 * An ad network is not rebuilt: every call that the app makes is accepted and shows nothing.
 */
package com.aliendroid.alienads;

import android.app.Activity;

public class AliendroidIntertitial {
    /**
     * The body is empty, so no interstitial is loaded, where the library loads one for a later
     * Show call.
     */
    public static void LoadIntertitialAdmob(Activity activity, String backupAds, String mainId, String backupId,
                                            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    /**
     * The interval and keywords are ignored and no interstitial ever appears, where the library
     * shows the loaded one. Every other Load and Show method in this class is empty too.
     */
    public static void ShowIntertitialAdmob(Activity activity, String backupAds, String mainId, String backupId, int interval,
                                            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void LoadIntertitialStartApp(Activity activity, String backupAds, String mainId, String backupId) {
    }

    public static void LoadIntertitialUnity(Activity activity, String backupAds, String mainId, String backupId) {
    }

    public static void LoadIntertitialIron(Activity activity, String backupAds, String mainId, String backupId) {
    }

    public static void LoadIntertitialGoogleAds(Activity activity, String backupAds, String mainId, String backupId) {
    }

    public static void LoadIntertitialMopub(Activity activity, String backupAds, String mainId, String backupId) {
    }

    public static void LoadIntertitialFAN(Activity activity, String backupAds, String mainId, String backupId) {
    }

    public static void LoadIntertitialApplovinDis(Activity activity, String backupAds, String mainId, String backupId) {
    }

    public static void LoadIntertitialApplovinMax(Activity activity, String backupAds, String mainId, String backupId) {
    }

    public static void ShowIntertitialSartApp(Activity activity, String backupAds, String mainId, String backupId, int interval) {
    }

    public static void ShowIntertitialUnity(Activity activity, String backupAds, String mainId, String backupId, int interval) {
    }

    public static void ShowIntertitialIron(Activity activity, String backupAds, String mainId, String backupId, int interval) {
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String backupAds, String mainId, String backupId, int interval) {
    }

    public static void ShowIntertitialMopub(Activity activity, String backupAds, String mainId, String backupId, int interval) {
    }

    public static void ShowIntertitialFAN(Activity activity, String backupAds, String mainId, String backupId, int interval) {
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String backupAds, String mainId, String backupId, int interval) {
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String backupAds, String mainId, String backupId, int interval) {
    }
}
