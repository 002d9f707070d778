/*
 * Creates the cache server lazily on the first request and returns that same instance afterwards;
 * the synchronized method keeps concurrent first calls from creating two.
 */
package unnamed;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The one video cache server of the app.
 */
public class ProxyServerFactory {
    private static HttpProxyCacheServer proxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            // Uses the application context so that the server does not hold the caller's activity.
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
