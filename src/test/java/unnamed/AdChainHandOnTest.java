/*
 * Drives AdWorkerWrapper against a local SdkStandInServer that answers with three positions, then
 * checks what reaches the listener, the statistics cache and the server's uploaded stat batches.
 * Each test builds wrappers with worker, which records position-prefixed callbacks in order. Tests
 * wait with await, which lets background threads run in real time while advancing the main looper.
 * setUp must start the server before any load, and tearDown stops it so the next test can bind the
 * same port.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.telmeno.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.PositionConfigRequest;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import sdkserver.SdkStandInServer;

/** What the load chain hands on from AdWorkerWrapper: statistics, the network pools, the per-show reports, the failure reason. */
@RunWith(RobolectricTestRunner.class)
public class AdChainHandOnTest {
    /**
     * Entries read "<position> <callback>", for example "pos1 loaded", so order across positions
     * can be asserted as one string.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;
    private SdkStandInServer server;

    /** Every factory compares the source type with a hidden "", so the items name ""; type 16 is CSJ's express banner. */
    @Before
    public void setUp() throws Exception {
        // pos1 and pos2 name the same network and ad type, which the busy-pool test relies on;
        // only "bid" carries property 5.
        JSONObject positions = new JSONObject("{"
                + "\"pos1\":{\"positionId\":\"pos1\",\"adConfig\":[{\"sourceType\":\"\",\"adId\":\"ad-16\",\"adType\":16}]},"
                + "\"pos2\":{\"positionId\":\"pos2\",\"adConfig\":[{\"sourceType\":\"\",\"adId\":\"ad-2\",\"adType\":16}]},"
                + "\"bid\":{\"positionId\":\"bid\",\"adConfig\":["
                + "{\"sourceType\":\"\",\"adId\":\"ad-b\",\"adType\":16,\"property\":5}]}}");
        // The port comes from the SDK's configured server URL, so the SDK's own requests reach
        // this server without other setup.
        server = new SdkStandInServer(URI.create(AdConfig2.getServerUrl()).getPort(), positions);
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The container is the activity's content, so banners rendered into it are attached and
        // clickable.
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every call builds a new wrapper and listener, so two calls for one position act as two
     * independent loads.
     */
    private AdWorkerWrapper worker(String position) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new AdWorkerWrapper(activity, new SceneAdRequest(position), params, new AdListenerTimer() {
            @Override public void onAdLoaded() { events.add(position + " loaded"); }
            @Override public void onAdFailed(String msg) { events.add(position + " failed " + msg); }
            @Override public void onAdShowed() { events.add(position + " showed"); }
            @Override public void onAdClicked() { events.add(position + " clicked"); }
        });
    }

    /**
     * Polls up to 500 times, each sleeping 10 ms of real time for network threads and then
     * advancing the main looper 10 ms for posted callbacks; on timeout it returns quietly and the
     * following assertion fails instead.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private AdWorkerWrapper loaded() throws InterruptedException {
        AdWorkerWrapper worker = worker("pos1");
        worker.loadAd();
        await(() -> events.contains("pos1 loaded"));
        return worker;
    }

    /** The rows' keys are hidden (""), so the bean's event data marks the rows of this ad. */
    @Test
    public void showAndClickAreCachedAndUploadedWithTheLoadersStatistics() throws Exception {
        AdWorkerWrapper worker = loaded();
        // The mark is set on the loader's bean before showing, so the rows written for the show
        // and the click carry it in their properties.
        worker.getLoader().getStatisticsAdBean().setEventDataJsonObject(new JSONObject().put("mark", "pos1"));
        worker.showAd(activity);
        await(() -> events.contains("pos1 showed"));
        ((FrameLayout) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("[pos1 loaded, pos1 showed, pos1 clicked]", events.toString());
        // The cache keyed by the loader's session id must hold the very same bean instance, not a
        // copy.
        assertSame(worker.getLoader().getStatisticsAdBean(),
                AdStatisticsCache.getInstance().getStatisticsBean(worker.getLoader().getSessionId()));

        // Flushing pushes the cached rows to the server; two marked rows are expected, one for the
        // show and one for the click.
        StatCacheManager.getInstance(AdConfig2.getApplication()).flush();
        await(() -> !server.statBatches().isEmpty());
        int marked = 0;
        for (JSONObject batch : server.statBatches()) {
            JSONArray stats = batch.getJSONArray("stats");
            for (int i = 0; i < stats.length(); i++) {
                marked += "pos1".equals(stats.getJSONObject(i).getJSONObject("properties").optString("mark")) ? 1 : 0;
            }
        }
        assertEquals(2, marked);
    }

    /** Both positions are of one network, whose pool takes one load at a time (no global config): the second is turned away. */
    @Test
    public void aNetworkBusyWithOneLoadTurnsTheNextAway() throws Exception {
        // Drains main-looper work left from setup so it does not run between the two reloads.
        shadowOf(Looper.getMainLooper()).idle();
        worker("pos1").reloadAd();
        worker("pos2").reloadAd();
        Field fetches = PositionConfigRequest.class.getDeclaredField("EXECUTOR");
        fetches.setAccessible(true);
        ((ExecutorService) fetches.get(null)).submit(() -> { }).get();
        await(() -> events.size() == 2);
        // pos1 still holds the network's pool when pos2 asks, so pos2 fails first and pos1 reports
        // loaded afterwards.
        assertEquals("[pos2 failed -1 the pool of  is full, pos1 loaded]", events.toString());
        // Once pos1 has finished, a fresh pos2 load finds the pool free and loads.
        worker("pos2").reloadAd();
        await(() -> events.size() == 3);
        assertEquals("pos2 loaded", events.get(2));
    }

    /** The day's ARPU takes the shown ad's eCPM (0 from the stand-in): 0.000 at its 3 places, unlike its start (0) or others. */
    @Test
    public void eachShowReachesTheArpuOfTheDay() throws Exception {
        loaded().showAd(activity);
        await(() -> events.contains("pos1 showed"));
        // BigDecimal.equals compares scale too, so this holds only for 0.000 with three decimal
        // places, not for 0.
        assertEquals(new BigDecimal("0.000"), ArpuTracker.getInstance().getAccumulatedArpu());
    }

    /** A CSJ bid that the SDK's server answers with no bid (no price in its config): the adapter tells its reason after loadNext. */
    @Test
    public void theLastFailureReportsItsOwnReason() throws Exception {
        worker("bid").loadAd();
        await(() -> !events.isEmpty());
        // Exactly one callback is expected, so no failure reported before the last attempt may
        // reach the listener.
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("bid failed -1 20001"));
    }
}
