/*
 * Fetches an ad position's config: builds the URL from AdConfig2's server URL, runs the GET on a
 * shared worker thread, and posts the outcome to the main thread. A 200 status gives onSuccess
 * with the parsed bean. Any other status gives onError with that status. An I/O or JSON failure
 * gives onError with -1.
 */
package com.telmeno.core.adcore.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdCallback;

/**
 * Fetches the config of an ad position from the SDK's server (GET {server}position/{positionId}) on a worker thread and
 * answers on the main thread.
 */
public final class PositionConfigRequest {
    /**
     * One thread, so fetches run one at a time in the order they were queued.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private PositionConfigRequest() {
    }

    public static void fetch(Context context, String positionId, AdCallback callback) {
        // The server setting is concatenated as is, so it needs its trailing slash for "position/"
        // to join the path correctly.
        String url = AdConfig2.getServerUrl() + "position/" + positionId;
        // Bound to the main looper, so callbacks run on the main thread whichever thread calls
        // fetch.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                // For a non-200 status no body is read, and the status is passed on as the error
                // code.
                if (code != HttpURLConnection.HTTP_OK) {
                    String message = connection.getResponseMessage() + " " + url;
                    main.post(() -> callback.onError(code, message));
                    return;
                }
                String body = read(connection.getInputStream());
                PositionConfigBean bean = JSON.parseObject(body, PositionConfigBean.class);
                main.post(() -> callback.onSuccess(bean));
            } catch (IOException | JSONException e) {
                // -1 marks a failure that has no HTTP status.
                main.post(() -> callback.onError(-1, e.getMessage()));
            } finally {
                // Also runs on the early return after a non-200 status.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after all bytes are collected, keeps a multi-byte UTF-8 character
            // that spans two reads intact.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
