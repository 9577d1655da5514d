/*
 * Replacement for the brixzen HTTP request library (com.brixzen.request), which no registry here
 * serves: a small working client over HttpURLConnection, with only the members that the app calls.
 */
package com.brixzen.request;

public enum RequesMode {
    Get, Post
}
