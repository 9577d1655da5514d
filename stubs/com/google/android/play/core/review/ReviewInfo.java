/*
 * Stand-in for Play Core (com.google.android.play.core), the app store's in-app update and review
 * service, which no registry here serves. It is not rebuilt.
 * The token of a granted review flow.
 */
package com.google.android.play.core.review;

public class ReviewInfo {
}
