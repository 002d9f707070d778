package com.syvetor.basis.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Loads a web page in the background into the HTTP cache (the app's cache folder web/), so that opening it later is quick. */
public class UrlLoader {
    private static OkHttpClient client;

    /** callback may be null: the page is only cached. */
    public static void load(String url, Callback callback) {
        client().newCall(new Request.Builder().url(url).build()).enqueue(callback != null ? callback : new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.log("UrlLoader", "prefetch failed: " + url + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().bytes();
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(AppContext.getContext().getCacheDir(), "web"), 10L * 1024 * 1024)).build();
        }
        return client;
    }
}
