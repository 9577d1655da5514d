/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * Makes the update manager.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}
