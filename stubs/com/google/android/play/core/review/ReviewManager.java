/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * A review request succeeds and its launch completes showing nothing, unless a test makes the requests fail.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    /** Only a test sets this, and puts it back. */
    public static boolean failRequests;
    /** Whether a review flow was launched. */
    public boolean launched;

    public Task<ReviewInfo> requestReviewFlow() {
        return failRequests ? Task.forException(new Exception("review request failed")) : Task.forResult(new ReviewInfo());
    }

    /**
     * Only records the launch; Play Core may show the review dialog.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launched = true;
        return Task.forResult(null);
    }
}
