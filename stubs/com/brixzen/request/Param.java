/*
 * Replacement for the brixzen HTTP request library (com.brixzen.request), which no registry here
 * serves: a small working client over HttpURLConnection, with only the members that the app calls.
 * One form field of a POST.
 */
package com.brixzen.request;

public class Param {
    final String key;
    final String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
