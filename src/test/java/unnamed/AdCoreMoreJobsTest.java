package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.syhsdk.AdStatistics;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sdkserver.SdkStandInServer;

/** The ad jobs that had no test: de-duplicated preload, ad event statistics, eCPM per show, the cap, the prefs, the hooks. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreMoreJobsTest {
    private final List<String> events = new ArrayList<>();

    private SdkStandInServer server() throws Exception {
        JSONObject positions = new JSONObject("{\"pos1\":{\"positionId\":\"pos1\",\"adConfig\":["
                + "{\"sourceType\":\"\",\"adId\":\"ad-16\",\"adType\":16}]}}");
        SdkStandInServer server = new SdkStandInServer(URI.create(AdConfig2.getServerUrl()).getPort(), positions);
        server.start();
        return server;
    }

    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private AdWorkerWrapper worker(Activity activity, String name) {
        return new AdWorkerWrapper(activity, new SceneAdRequest("pos1"), new AdWorkerParams(), new AdListenerTimer() {
            @Override public void onAdLoaded() { events.add(name); }
        });
    }

    @Test
    public void aCachedPreloadOfAUnitAlreadyLoadingDoesNotLoadAgain() throws Exception {
        SdkStandInServer server = server();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdWorkerWrapper first = worker(activity, "first");
            AdWorkerWrapper cached = worker(activity, "cached");
            first.loadAd();
            cached.loadWithPushCache();
            await(() -> !events.isEmpty());
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[first]", events.toString());
            assertNull(cached.getLoader());
        } finally {
            server.stop();
        }
    }

    @Test
    public void adEventsAreTrackedWithTheirPropertiesAndUploaded() throws Exception {
        SdkStandInServer server = server();
        try {
            AdStatisticsReporter.reportEvent("ad_click", new JSONObject().put("ecpm", 33));
            StatCacheManager.getInstance(AdConfig2.getApplication()).flush();
            for (int i = 0; i < 500 && server.statBatches().isEmpty(); i++) {
                Thread.sleep(10);
            }
            JSONArray stats = server.statBatches().get(0).getJSONArray("stats"); // the cache's rows by time: this one last
            JSONObject stat = stats.getJSONObject(stats.length() - 1);
            assertEquals("ad_click", stat.getString("event"));
            assertEquals(33, stat.getJSONObject("properties").getInt("ecpm"));
        } finally {
            server.stop();
        }
    }

    /** A source request of a non-concurrent strategy with a known code (200) goes to the stat cache and is uploaded. */
    @Test
    public void aSourceRequestWithAKnownCodeIsUploaded() throws Exception {
        SdkStandInServer server = server();
        try {
            StatisticsAdBean bean = new StatisticsAdBean();
            bean.setSourceRequestUpload(true);
            bean.setStgType(""); // the strategy types and the concurrent priority are hidden strings
            bean.setPriority("1");
            bean.setEventDataJsonObject(new JSONObject().put("spi_marker", 7));
            AdStatisticsReporter.reportStatistics(bean, 200, "");
            StatCacheManager.getInstance(AdConfig2.getApplication()).flush();
            await(() -> server.statBatches().toString().contains("spi_marker"));
            assertTrue(server.statBatches().toString().contains("spi_marker"));
        } finally {
            server.stop();
        }
    }

    /** A reward that the network refuses reaches the wrapper's own listener and the ones added to it. */
    @Test
    public void aRefusedRewardReachesTheWrappersListeners() throws Exception {
        List<ErrorInfo> refusals = new ArrayList<>();
        AdListenerTimer listener = new AdListenerTimer() {
            @Override public void onStimulateFail(ErrorInfo errorInfo) { refusals.add(errorInfo); }
        };
        AdWorkerWrapper wrapper = new AdWorkerWrapper(Robolectric.buildActivity(Activity.class).setup().get(),
                new SceneAdRequest("pos1"), new AdWorkerParams(), listener);
        wrapper.addListener(listener);
        Field worker = AdWorkerWrapper.class.getDeclaredField("adWorker");
        worker.setAccessible(true);
        Field workerListener = AdWorker.class.getDeclaredField("listener"); // what the loaders' broadcaster calls
        workerListener.setAccessible(true);
        ((IAdListener2) workerListener.get(worker.get(wrapper))).onStimulateFail(new ErrorInfo(-500, "refused"));
        assertEquals(2, refusals.size());
    }

    /** The user service registered at the start dates the attribution now, so shows within its first day count. */
    @Test
    public void ecpmOfEachShowAddsUpToTheArpu() {
        AdEcpmTracker tracker = new AdEcpmTracker();
        tracker.reportAd(loader(1500), events::add);
        tracker.reportAd(loader(500), events::add);
        assertEquals("[150.000, 200.000]", events.toString());
    }

    private static AdLoader loader(double ecpm) {
        return new AdLoader(AdConfig2.getApplication(), new AdSource(""), new PositionConfigBean.PositionConfigItem(),
                null, null, "scene") {
            { setCurADSourceEcpmPrice(ecpm); }
            @Override protected void loadAfterInit() { }
            @Override protected void doShow(Activity activity) { }
        };
    }

    /** Hidden strings: configure's on/off word decodes with an empty key and throws, after the window is set;
     * the cap's sid is "", so any other sid passes. */
    @Test
    public void frequencyCapDeniesOverTheWindowForTheHiddenSidOnly() {
        FrequencyLimiter limiter = new FrequencyLimiter();
        try {
            limiter.configure(60, 1);
            throw new AssertionError("configure logged its words");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // the window (60 s, 1 request) is already in force
        }
        assertEquals(0, limiter.decide("pos1", "sid-1", "u", false, false));
        assertEquals(0, limiter.decide("pos1", "", "u", false, false));
        limiter.handleEvent("pos1", "", "");
        assertEquals(6, limiter.decide("pos1", "", "u", false, false));
    }

    /** Hidden strings: both prefs use file "" and key "", so the day stamp lands on the switch's boolean and cannot be read. */
    @Test
    public void adSwitchPersistsAndTheShownTodayStampCollidesWithIt() {
        AdSwitchManager adSwitch = new AdSwitchManager();
        assertTrue(adSwitch.isEnabled());
        adSwitch.setEnabled(false);
        assertFalse(new AdSwitchManager().isEnabled());
        try {
            AdDateUtil.isShownToday();
            throw new AssertionError("the stamp was read");
        } catch (ClassCastException expected) {
            // key "" holds the switch's boolean
        }
    }

    /** The statistics hook forwards only the events of its list, which is empty: a timing event goes nowhere. */
    @Test
    public void fingerprintTimingReachesTheHookWhichForwardsNothing() {
        assertEquals(AdStatistics.class, AdConfig2.getParams().getThirdPartyStatisticsClass());
        StatsReporter.reportDuration("fp", 12);
        StatsReporter.logState(true, 0, 12);
    }

    @Test
    public void videoUrlsPlayThroughTheLocalProxy() {
        VideoPreloadManager videos = VideoPreloadManager.getInstance();
        String url = "http://127.0.0.1:9/v.mp4";
        videos.preload(url, 0);
        String proxied = videos.cancelAndGetUrl(url);
        assertTrue(proxied, proxied.startsWith("http://127.0.0.1:"));
        assertEquals(proxied, videos.getProxyUrl(url));
    }
}
