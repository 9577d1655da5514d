/*
 * Stand-in for the AlienAds library (com.aliendroid.alienads), which no registry here serves.
 * An ad network is not rebuilt: every call that the app makes is accepted and shows nothing.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AliendroidNativeSmall {
    public static void SmallNativeAdmob(Activity activity, RelativeLayout layout, String backupAds, String mainId, String backupId,
                                        String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }
}
