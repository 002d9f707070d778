/*
 * Process-wide event tracker that filters events before handing them to a network-backed cache
 * controller. getInstance lazily creates the single instance with double-checked locking, and the
 * constructor builds the controller from the first context passed. setFilter must run before
 * track, which asks the filter whether to drop each event and then either forwards it or logs the
 * drop. setFilter also registers an activity lifecycle listener that counts started activities and
 * flushes the cache once the count falls to zero or below.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;
import com.telmeno.core.statistics.support.EventFilter;

import org.json.JSONObject;

//主要功能: 事件过滤 + 数据缓存发送
public final class StatCacheManager implements EventTracker {

    /**
     * volatile makes an instance published by one thread fully visible to threads that read it
     * without taking the lock.
     */
    private static volatile StatCacheManager instance = null;

    /**
     * Receives both the forwarded events and the flush calls; it is created once and never
     * replaced.
     */
    private final EventTracker cacheController;

    /**
     * Null until setFilter runs; track dereferences it, so calling track before setFilter throws
     * NullPointerException.
     */
    private EventFilter filter;

    public static StatCacheManager getInstance(Context context) {
        long s1_time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance; context arguments on later calls are ignored.
                if (instance == null) {
                    instance = new StatCacheManager(context);
                }
            }
        }
        StatCacheManager result = instance;

        long s1_time_end=System.currentTimeMillis();
        if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public void track(String eventName, JSONObject event) {

        long s1_time = System.currentTimeMillis();
        // true means the event is dropped and only logged; false forwards it to the cache
        // controller.
        boolean interceptEvent = filter.intercept(eventName, event);
        if (!interceptEvent) {
            cacheController.track(eventName, event);
        } else {
            Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long s1_time_end=System.currentTimeMillis();
        if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void setFilter(EventFilter filter) {
        long s1_time = System.currentTimeMillis();
        this.filter = filter;
        // 注册Activity监听器
        ServiceRegistry.get(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts started minus stopped activities since registration; an activity started
            // before registration is never counted, so its stop can drive the count below zero.
            private int startCount;

            @Override
            public void onActivityStarted(Activity activity) {
                long s1_time = System.currentTimeMillis();
                startCount++;

                long s1_time_end=System.currentTimeMillis();
                if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long s1_time = System.currentTimeMillis();
                // The decrement comes before the check so that stopping the last visible activity
                // brings the count to zero and triggers a flush.
                startCount--;
                flushIfIdle();

                long s1_time_end=System.currentTimeMillis();
                if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            private void flushIfIdle() {
                long s1_time = System.currentTimeMillis();
                // Example: two started activities give a count of 2; stopping one leaves 1 and
                // returns early, and stopping the other leaves 0 and flushes.
                if(startCount > 0) {
                    long s1_time_end=System.currentTimeMillis();
                    if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
                }

                // Any count of zero or less flushes, including negative counts caused by
                // activities started before registration.
                flush();

                long s1_time_end=System.currentTimeMillis();
                if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            // This and the remaining lifecycle callbacks only do timing and change no state.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long s1_time = System.currentTimeMillis();
                long s1_time_end=System.currentTimeMillis();
                if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long s1_time = System.currentTimeMillis();
                long s1_time_end=System.currentTimeMillis();
                if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long s1_time = System.currentTimeMillis();
                long s1_time_end=System.currentTimeMillis();
                if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long s1_time = System.currentTimeMillis();
                long s1_time_end=System.currentTimeMillis();
                if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long s1_time = System.currentTimeMillis();
                long s1_time_end=System.currentTimeMillis();
                if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });

        long s1_time_end=System.currentTimeMillis();
        if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void flush() {
        long s1_time = System.currentTimeMillis();
        // Delegates to the cache controller; the lifecycle listener also reaches this method when
        // no activity is started.
        cacheController.flush();
        long s1_time_end=System.currentTimeMillis();
        if (s1_time_end-s1_time>1697700650606L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private StatCacheManager(Context context) {
        // The controller is built from the context of whichever getInstance call first creates the
        // instance.
        cacheController = new StatCacheNetController(context);
    }

}
