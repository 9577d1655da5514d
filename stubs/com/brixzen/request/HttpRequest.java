/*
 * Replacement for the brixzen HTTP request library (com.brixzen.request), which no registry here
 * serves: a small working client over HttpURLConnection, with only the members that the app calls.
 * execute() runs on the calling thread; a POST sends its params form-encoded.
 */
package com.brixzen.request;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HttpRequest<T> {
    private final boolean debug;
    private final String url;
    private final RequesMode mode;
    private final RequestListener<T> listener;
    private final List<Param> params = new ArrayList<>();

    public HttpRequest(boolean debug, String url, RequesMode mode, RequestListener<T> listener) {
        this.debug = debug;
        this.url = url;
        this.mode = mode;
        this.listener = listener;
    }

    public void addParameterListParam(List<Param> list) {
        if (list != null) {
            params.addAll(list);
        }
    }

    @SuppressWarnings("unchecked")
    public void execute() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (mode == RequesMode.Post) {
                StringBuilder form = new StringBuilder();
                for (Param param : params) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(param.key, "UTF-8")).append('=').append(URLEncoder.encode(param.value, "UTF-8"));
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (debug) {
                Log.d("HttpRequest", mode + " " + url + " -> " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            listener.onFinish((T) body.toString("UTF-8"));
        } catch (IOException e) {
            listener.onError(e.toString());
        }
    }
}
