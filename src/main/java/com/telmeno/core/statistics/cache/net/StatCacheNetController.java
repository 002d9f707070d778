/*
 * Takes statistics events through track and flush and passes them to an EventBatcher that is built
 * with this object as its JsonSink. save, the sink side, writes a batch's JSON text as UTF-8 in a
 * POST to AdConfig2's server url plus "stat", then logs the response code.
 */
package com.telmeno.core.statistics.cache.net;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.EventBatcher;
import unnamed.EventTracker;
import unnamed.JsonSink;
import unnamed.Logger4;

/** Caches statistics events (EventBatcher) and posts each batch to the SDK's server (POST {server}stat). */
public class StatCacheNetController implements EventTracker, JsonSink {
    private final EventBatcher batcher;

    public StatCacheNetController(Context context) {
        batcher = new EventBatcher(this);
    }

    @Override
    public void track(String eventName, JSONObject event) {
        batcher.track(eventName, event);
    }

    @Override
    public void flush() {
        batcher.flush();
    }

    @Override
    public void save(JSONObject batch) {
        try {
            // The connection is opened, written and read synchronously inside this call, so it
            // blocks the calling thread until the server answers or an I/O error occurs.
            HttpURLConnection connection = (HttpURLConnection) new URL(AdConfig2.getServerUrl() + "stat").openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // Try-with-resources closes the stream, which completes the body before the
                // response code is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(batch.toString().getBytes(StandardCharsets.UTF_8));
                }
                // getResponseCode waits for the server's reply.
                Logger4.debug("StatCache", "upload " + connection.getResponseCode());
            } finally {
                // Disconnect sits in finally so the connection is released even when writing or
                // reading throws.
                connection.disconnect();
            }
        } catch (IOException e) {
            // An I/O failure is logged and the batch is not sent again by this method.
            Logger4.logException("StatCache", e);
        }
    }
}
