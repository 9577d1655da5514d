/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * Hears of an update's download.
 */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
