/*
 * Stand-in for the AlienAds library (com.aliendroid.alienads), which no registry here serves.
 * An ad network is not rebuilt: every call that the app makes is accepted and shows nothing.
 */
package com.aliendroid.alienads;

import android.app.Activity;

public class AlienOpenAds {
    public static void LoadOpenAds(String unitId) {
    }

    public static void ShowOpen(Activity activity) {
    }
}
