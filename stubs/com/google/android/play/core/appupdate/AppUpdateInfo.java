/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * What the store says of this app's update.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final String packageName;
    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(String packageName, int updateAvailability, int installStatus) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public String packageName() {
        return packageName;
    }

    /** No store stands behind this stand-in, so it knows of no version. */
    public int availableVersionCode() {
        return 0;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /**
     * The type is ignored here; Play Core answers per update type.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
