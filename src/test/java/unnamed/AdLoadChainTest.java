/*
 * Robolectric tests that drive ad loaders through load and then show, and record the listener's
 * callbacks in the shared events list. The first test serves a position config from a local server
 * on the port of AdConfig2's server URL and loads position pos1 through AdWorkerWrapper. The later
 * tests build each adapter directly from a GDTSource and an item of one adType and pass it to
 * loadAndShow. The last test sends a bid request and checks that only onFail is reached. Callbacks
 * arrive asynchronously, so each load, show or bid request is followed by await before events is
 * checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sdkserver.SdkStandInServer;

/** An ad load from the app-facing worker through the position config and a factory to an adapter; the GDT adapters' jobs. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadChainTest {
    /**
     * Each recorded callback appends one word, and tests compare the list's toString, so order
     * matters, e.g. "[loaded, showed]".
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private AdWorkerParams params;
    /**
     * Records load, failure and show as "loaded", "failed" and "showed"; these are the only words
     * the assertions compare.
     */
    private final AdListenerTimer listener = new AdListenerTimer() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed"); }
        @Override public void onAdShowed() { events.add("showed"); }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views added later attach
        // to a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        params = new AdWorkerParams();
        // The activity's content view is the params' banner container, so an adapter that renders
        // into the container puts its view on screen.
        params.setBannerContainer(container);
    }

    /**
     * Polls up to 500 rounds of 10 ms, about 5 s, and returns as soon as events holds count
     * entries. It does not fail on timeout; the next assertEquals reports it.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            // The real sleep lets work on other threads, such as the HTTP exchange with the
            // server, progress, while idleFor runs the main-thread tasks that fall due.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Every factory compares the source type with a hidden "", so the config names "" (the GDT factory never matches). */
    @Test
    public void positionLoadsThroughTheFactoryAndShowsTheLoaderThatLoaded() throws Exception {
        // Position pos1 lists two ad configs, of adType 99 and 16. The assertion below expects
        // ExpressBannerAd, the class AdNetworkJobsTest builds for adType 16.
        JSONObject positions = new JSONObject("{\"pos1\":{\"positionId\":\"pos1\",\"adConfig\":["
                + "{\"sourceType\":\"\",\"adId\":\"ad-99\",\"adType\":99},{\"sourceType\":\"\",\"adId\":\"ad-16\",\"adType\":16}]}}");
        // The port is read from AdConfig2's server URL, so the SDK's own requests reach this
        // server without reconfiguration.
        SdkStandInServer server = new SdkStandInServer(URI.create(AdConfig2.getServerUrl()).getPort(), positions);
        server.start();
        // The finally block stops the server even when an assertion fails, which frees the port
        // for later tests.
        try {
            AdWorkerWrapper worker = new AdWorkerWrapper(activity, new SceneAdRequest("pos1"), params, listener);
            worker.loadAd();
            await(1);
            assertEquals("[loaded]", events.toString());
            assertEquals(ExpressBannerAd.class, worker.getLoader().getClass());
            // show is called only after "loaded" has arrived, so it acts on the loader that
            // loaded.
            worker.showAd(activity);
            await(2);
            assertEquals("[loaded, showed]", events.toString());
        } finally {
            server.stop();
        }
    }

    /**
     * The adId is derived from the type, e.g. item(9) gives "pos-9"; the source type is left
     * unset.
     */
    private PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("pos-" + adType);
        item.setAdType(adType);
        return item;
    }

    /**
     * Clears events so each loader in a test is checked alone. After load the list must be exactly
     * [loaded]; after show it only has to contain "showed", so extra events are tolerated. The
     * simple class name in the message shows which loader failed.
     */
    private void loadAndShow(AdLoader loader) throws InterruptedException {
        events.clear();
        loader.load();
        await(1);
        assertEquals(loader.getClass().getSimpleName(), "[loaded]", events.toString());
        loader.show(activity);
        await(2);
        assertTrue(loader.getClass().getSimpleName() + " " + events, events.contains("showed"));
    }

    private GDTSource gdt() {
        return new GDTSource("", "app-1");
    }

    @Test
    public void gdtInterstitials() throws Exception {
        // The loaders run one after another in the same activity and params; only the clear in
        // loadAndShow keeps one loader's events out of the next one's check.
        loadAndShow(new GdtInterstitial(activity, gdt(), item(9), listener, params, "scene"));
        loadAndShow(new GdtInterstitialAd(activity, gdt(), item(12), listener, params, "scene"));
        loadAndShow(new GdtRewardInterstitialAd(activity, gdt(), item(23), listener, params, "scene"));
    }

    @Test
    public void gdtNativeAdsRenderedByTheStyles() throws Exception {
        loadAndShow(new GdtNativeAd(activity, gdt(), item(7), listener, params, "scene"));
        loadAndShow(new SplashRenderAdWorker(activity, gdt(), item(22), listener, params, "scene"));
        loadAndShow(new TencentNativeAd(activity, gdt(), item(11), listener, params, "scene"));
    }

    @Test
    public void gdtSplashAndRewardVideo() throws Exception {
        loadAndShow(new GdtSplashAdapter(activity, gdt(), item(8), listener, params, "scene"));
        loadAndShow(new RewardVideoAdWorker2(activity, gdt(), item(6), listener, params, "scene"));
    }

    @Test
    public void gdtBanners() throws Exception {
        loadAndShow(new NativeExpressBannerAd(activity, gdt(), item(3), listener, params, "scene"));
        loadAndShow(new TencentBannerAd(activity, gdt(), item(10), listener, params, "scene"));
    }

    @Test
    public void gdtBidThatTheServerDoesNotAnswerFails() throws Exception {
        // The callback records "bid" on success and "fail" on failure; the assertion accepts only
        // a single failure.
        BiddingClient.getInstance().requestBid("app-1", "tag-1", "buyer", "127.0.0.1", new NetCallback<GDTS2SBiddingBean.Resp>() {
            @Override public void onSuccess(GDTS2SBiddingBean.Resp result) { events.add("bid"); }
            @Override public void onFail(String errMsg) { events.add("fail"); }
        });
        // await(1) returns on the first callback, so a success would show up as "[bid]".
        await(1);
        assertEquals("[fail]", events.toString());
    }
}
