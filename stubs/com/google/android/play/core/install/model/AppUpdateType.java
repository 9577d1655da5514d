/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * The kinds of in-app update.
 */
package com.google.android.play.core.install.model;

public class AppUpdateType {
    /**
     * Only FLEXIBLE is defined; Play Core also defines IMMEDIATE.
     */
    public static final int FLEXIBLE = 0;
}
