/*
 * Lazily creates one started queue for the whole process, using double-checked locking. volatile
 * makes the built queue visible to other threads.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The SDK's one Volley queue.
 */
public class RequestQueueProvider {
    private static volatile RequestQueue requestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            synchronized (RequestQueueProvider.class) {
                if (requestQueue == null) {
                    // HttpURLConnection only: Volley.newRequestQueue names Apache's HttpClient, which the platform no longer has
                    File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
                    // The cache folder comes from the application context. Calls after the first
                    // ignore their context argument and return the existing queue.
                    requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
                    requestQueue.start();
                }
            }
        }
        return requestQueue;
    }
}
