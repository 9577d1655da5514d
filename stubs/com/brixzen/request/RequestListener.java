/*
 * Replacement for the brixzen HTTP request library (com.brixzen.request), which no registry here
 * serves: a small working client over HttpURLConnection, with only the members that the app calls.
 * onFinish gets the response body, onError the failure's message.
 */
package com.brixzen.request;

public interface RequestListener<T> {
    void onFinish(T result);

    void onError(String message);
}
