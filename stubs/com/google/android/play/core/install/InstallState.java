/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * The state that an update's download reports.
 */
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
