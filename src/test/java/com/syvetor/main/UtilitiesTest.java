/*
 * Checks utility classes inside the Robolectric application: log gating and the log callback list,
 * the preference helper, a JSON file store, a thread pool, a per-ad request filter, and two
 * network requests that have no server to reach. The log assertions read Robolectric's ShadowLog.
 * The network tests share awaitMain, which idles the main looper between short sleeps until a
 * callback value appears.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.android.volley.VolleyError;
import com.syvetor.basis.utils.PreferenceHelper;
import unnamed.JsonStore;
import unnamed.LogCallback;
import unnamed.Logger;
import unnamed.Logger4;
import unnamed.NetClient;
import unnamed.ProtobufRequest;
import unnamed.RequestFilter;
import unnamed.ThreadPoolManager;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The misc01 utilities' jobs, run in the started Application. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private Context context;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void sdkLogCallsReachLogcatOnlyWhenEnabled() {
        // Logger4.setEnabled gates what Logger writes, so a line logged while disabled must not
        // reach ShadowLog at all.
        Logger4.setEnabled(false);
        Logger.i("Ad", "hidden line");
        Logger4.setEnabled(true);
        Logger.i("Ad", "shown line");
        Logger.error("Ad", "failed line");
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each entry becomes its numeric priority followed by the message, for example "4shown
            // line" for INFO. This lets one contains check test both the level and the text.
            all.append(item.type).append(item.msg).append('\n');
        }
        assertTrue(all.toString().contains(Log.INFO + "shown line"));
        assertTrue(all.toString().contains(Log.ERROR + "failed line"));
        assertTrue(!all.toString().contains("hidden line"));
    }

    @Test
    public void infoReachesTheLogCallbacksAtInfoLevel() {
        List<Integer> levels = new ArrayList<>();
        // The callback accepts every level and records each call. clear in the finally block
        // removes it again, so it does not stay registered after the test.
        Logger.log(new LogCallback() {
            @Override public boolean shouldLog(int level, String tag) { return true; }
            @Override public void log(int level, String tag, String message) { levels.add(level); }
        });
        try {
            Logger.info("a line");
        } finally {
            Logger.clear();
        }
        // A single INFO entry shows that info reaches a registered callback exactly once, at that
        // level.
        assertEquals(Collections.singletonList(Log.INFO), levels);
    }

    @Test
    public void preferencesKeepWhatWasCommitted() {
        // commit writes synchronously, so the reads right after it see 3. The last check shows
        // that getInstance writes to the default preferences file, named from the package name
        // plus _preferences.
        PreferenceHelper.getInstance(context).putInt("count", 3).commit();
        assertEquals(3, PreferenceHelper.getDefault(context).getInt("count", 0));
        assertEquals(3, context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getInt("count", 0));
    }

    @Test
    public void jsonStoreLoadsWhatItSaved() throws Exception {
        JsonStore store = new JsonStore();
        // A new store first loads an empty object of length 0. A second JsonStore instance then
        // reads what the first saved, so the data lives outside any one instance.
        assertEquals(0, store.load().length());
        store.save(new JSONObject().put("a", 1));
        assertEquals(1, new JsonStore().load().getInt("a"));
    }

    @Test
    public void threadPoolRunsTaskOffTheMainThread() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        ThreadPoolManager.getInstance().execute(() -> {
            ran.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(ran.get() != Looper.getMainLooper().getThread());
    }

    @Test
    public void requestFilterBlocksAnAdSeenTodayAndLetsOthersThrough() {
        RequestFilter filter = new RequestFilter();
        // The limit is 100 and "show" is the only configured action, which is why the "other"
        // action below is never blocked.
        filter.configure(100, Collections.singletonList("show"));
        assertEquals(0, filter.decide("ad1", "", "show", false, false));
        // After result code 20001 is recorded for ad1, a later show of ad1 answers 5, while ad2
        // and another action still answer 0. Recording code 1 for ad1 afterwards brings it back to
        // 0.
        filter.recordResult("pkg", "ad1", "", 20001, "");
        assertEquals(5, filter.decide("ad1", "", "show", false, false));
        assertEquals(0, filter.decide("ad2", "", "show", false, false));
        assertEquals(0, filter.decide("ad1", "", "other", false, false));
        filter.recordResult("pkg", "ad1", "", 1, "");
        assertEquals(0, filter.decide("ad1", "", "show", false, false));
    }

    @Test
    public void configRequestWithoutServerEndsInErrorCallback() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        // No server answers "cfg", so the error listener must receive a VolleyError once the
        // request fails.
        NetClient.getInstance().requestJson("cfg", response -> { }, error::set);
        awaitMain(error);
        assertNotNull(error.get());
    }

    @Test
    public void protobufRequestWithoutServerEndsInErrorCallback() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        // The request targets port 9 on the loopback address, where the test expects nothing to
        // accept it, so fail is the only callback that should arrive.
        ProtobufRequest.newBuilder(context, NetProtobuf.Response.getDefaultInstance())
                .setRequestMessage(NetProtobuf.Response.newBuilder().setCode(1).build())
                .url("http://127.0.0.1:9/none").method(1)
                .success(response -> { }).fail(error::set)
                .build().send();
        awaitMain(error);
        assertNotNull(error.get());
    }

    /**
     * Polls at most 200 times 25 ms, about five seconds. On timeout it returns quietly and leaves
     * the null check to the caller.
     */
    private static void awaitMain(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
