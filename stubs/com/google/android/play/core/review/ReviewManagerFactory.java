/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * Makes the review manager.
 */
package com.google.android.play.core.review;

import android.content.Context;

/**
 * Context is ignored here; Play Core builds the manager from it.
 */
public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
