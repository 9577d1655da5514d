/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * By default the store has no update; only a test sets another answer, or reports a download's progress to the registered listeners.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    /** What every manager answers; only a test changes these, and puts them back. */
    public static int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    public static int installStatus = InstallStatus.UNKNOWN;

    private final String packageName;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    /** How often an update flow was started, and whether the update was completed. */
    public int flowsStarted;
    public boolean completed;

    AppUpdateManager(Context context) {
        packageName = context.getPackageName();
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forResult(new AppUpdateInfo(packageName, updateAvailability, installStatus));
    }

    /**
     * Only counts the call; Play Core shows the store's update screen.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        flowsStarted++;
        return true;
    }

    /**
     * Only sets the flag; Play Core installs the download and restarts the app.
     */
    public Task<Void> completeUpdate() {
        completed = true;
        return Task.forResult(null);
    }

    /** Only a test calls this: the registered listeners hear that the download reached the status. */
    public void reportInstallStatus(int status) {
        for (InstallStateUpdatedListener listener : listeners) {
            listener.onStateUpdate(new InstallState(status));
        }
    }
}
