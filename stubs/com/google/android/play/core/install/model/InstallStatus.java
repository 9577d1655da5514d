/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * The states of an update's download.
 */
package com.google.android.play.core.install.model;

public class InstallStatus {
    /**
     * Only two of Play Core's install statuses are defined.
     */
    public static final int UNKNOWN = 0;
    public static final int DOWNLOADED = 11;
}
