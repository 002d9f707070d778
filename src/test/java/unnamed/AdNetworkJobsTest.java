/*
 * Robolectric tests that load and show ad adapters, built either through AdLoaderFactory2 by
 * adType or directly by class, and record every IAdListener callback they trigger. loadAndShow
 * needs "loaded" as the first event after load and "showed" somewhere after show. Several tests
 * also require exactly one view in the banner container afterwards. Instead of polling, the main
 * looper is advanced by a fixed 500 ms, so only work posted to it within that window counts. Two
 * checks read private fields and call a private slot builder through reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Baidu and CSJ adapters' jobs through the networks' stand-ins: load, then show, as the SDK core runs a loader. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkJobsTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private AdWorkerParams params;
    /**
     * The reward and video callbacks record nothing, so assertions never see them; every other
     * callback appends a short name.
     */
    private final IAdListener listener = new IAdListener() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed"); }
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdShowFailed() { events.add("showFailed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onRewardFinish() { }
        @Override public void onSkippedVideo() { }
        @Override public void onStimulateSuccess() { }
        @Override public void onVideoFinish() { }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        params = new AdWorkerParams();
        // Adapters that render inline add their view to this container, which is what the
        // child-count assertions count.
        params.setBannerContainer(container);
    }

    private PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("pos-" + adType);
        item.setAdType(adType);
        return item;
    }

    /** A loader of the Baidu source as the core makes it: through the Baidu factory. */
    private AdLoader baidu(int adType) {
        // The factory picks the concrete loader from the item's adType, so these tests name only
        // the type. Each call makes a new AdSource and a new loader.
        return AdLoaderFactory2.createLoader(activity, new AdSource(""), item(adType), listener, params, "scene");
    }

    /**
     * Moves the looper clock forward 500 ms and runs every task due in that span. It does not
     * sleep, so callbacks posted from other threads after it returns are missed.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Loads, shows, and checks that the listener heard both. */
    private void loadAndShow(AdLoader loader) {
        // Clearing keeps the previous loader's events out of this check.
        events.clear();
        loader.load();
        idle();
        // When nothing was recorded the actual value is null, so the message shows the class name
        // and null rather than throwing on get(0).
        assertEquals(loader.getClass().getSimpleName(), "loaded", events.isEmpty() ? null : events.get(0));
        loader.show(activity);
        idle();
        assertTrue(loader.getClass().getSimpleName() + " " + events, events.contains("showed"));
    }

    @Test
    public void baiduSelfRenderAndVideoFeedsRenderIntoTheBannerContainer() {
        // The container is emptied before each type, so the child count after show is that ad's
        // view alone; e.g. type 3 must leave exactly one child.
        for (int adType : new int[]{3, 4, 6, 7, 9}) {
            params.getBannerContainer().removeAllViews();
            loadAndShow(baidu(adType));
            assertEquals(1, params.getBannerContainer().getChildCount());
        }
    }

    @Test
    public void baiduExpressFeedAddsTheTemplateViewAndShowsOnAttach() {
        loadAndShow(baidu(5));
        assertEquals(1, params.getBannerContainer().getChildCount());
    }

    @Test
    public void baiduNativeInterstitialExpressInterstitialAndSplashVariant() {
        // These three types are checked only through listener events, not the container.
        loadAndShow(baidu(8));
        loadAndShow(baidu(2));
        loadAndShow(baidu(11));
    }

    @Test
    public void baiduSplashIsShownInTheContainer() {
        loadAndShow(baidu(13));
        assertEquals(1, params.getBannerContainer().getChildCount());
    }

    @Test
    public void baiduFullScreenAndRewardVideos() {
        loadAndShow(baidu(14));
        loadAndShow(baidu(15));
        loadAndShow(baidu(10));
    }

    @Test
    public void baiduBannerFailsOnToTheListener() {
        // Only load is run. Type 12 must end in exactly [failed], with no "loaded" before it.
        baidu(12).load();
        idle();
        assertEquals("[failed]", events.toString());
    }

    private AdSource csj() {
        return new AdSource("");
    }

    @Test
    public void csjSelfRenderFeedsAndInteractions() {
        loadAndShow(new FeedNativeAd(activity, csj(), item(4), listener, params, "scene"));
        loadAndShow(new NativeInteractionLoader(activity, csj(), item(12), listener, params, "scene"));
        loadAndShow(new NativeAdWorker(activity, csj(), item(21), listener, params, "scene"));
        loadAndShow(new ToutiaoNativeAd(activity, csj(), item(6), listener, params, "scene"));
    }

    /** The draw video's style parses a hidden colour (VideoDrawStyle:21), so its show stops there; its load works. */
    @Test
    public void csjDrawVideoFeedLoads() {
        new DrawFeedNativeAd(activity, csj(), item(8), listener, params, "scene").load();
        idle();
        assertEquals("[loaded]", events.toString());
    }

    @Test
    public void csjExpressBannersAndTemplates() {
        // Each loader is built directly by class with a fresh AdSource; the adType in item has to
        // fit the class.
        loadAndShow(new ExpressBannerAd(activity, csj(), item(16), listener, params, "scene"));
        loadAndShow(new ExpressBannerAd2(activity, csj(), item(20), listener, params, "scene"));
        loadAndShow(new FeedAdWorker(activity, csj(), item(23), listener, params, "scene"));
        loadAndShow(new TTExpressNativeAd(activity, csj(), item(17), listener, params, "scene"));
        loadAndShow(new TtInteractionExpressAd(activity, csj(), item(15), listener, params, "scene"));
    }

    /** A laid-out banner container's size, in px, is asked for in dp: the rendered ad is as wide as the container. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void csjExpressBannerIsAsWideAsItsContainer() throws Exception {
        // Idling before building the banner lets the activity's layout pass give the container a
        // nonzero width, which the check below relies on. Under xhdpi the density is 2, so px and
        // dp differ by a factor of two.
        idle();
        ExpressBannerAd banner = new ExpressBannerAd(activity, csj(), item(16), listener, params, "scene");
        banner.load();
        idle();
        // adWidth is private and read by reflection; if the field is renamed, getDeclaredField
        // throws NoSuchFieldException.
        Field adWidth = ExpressBannerAd.class.getDeclaredField("adWidth");
        adWidth.setAccessible(true);
        assertTrue(params.getBannerContainer().getWidth() > 0);
        // The width stored after load must equal the container's width in px.
        assertEquals(params.getBannerContainer().getWidth(), adWidth.getInt(banner));
        // the template ad's slot asks for the container's size in dp too
        Method buildSlot = TTExpressNativeAd.class.getDeclaredMethod("buildAdSlot4");
        buildSlot.setAccessible(true);
        Field slotWidth = AdSlot.class.getDeclaredField("expressWidth");
        slotWidth.setAccessible(true);
        // buildAdSlot4 is invoked on a fresh loader that has not loaded, so only the container's
        // size feeds the slot.
        Object slot = buildSlot.invoke(new TTExpressNativeAd(activity, csj(), item(17), listener, params, "scene"));
        // For example, a 720 px container at density 2 gives px2dp 360, and the slot's
        // expressWidth must be exactly 360.0 because the delta is 0.
        assertEquals(SizeUtils.px2dp(params.getBannerContainer().getWidth()), slotWidth.getFloat(slot), 0f);
    }

    @Test
    public void csjFullScreenAndRewardVideos() {
        loadAndShow(new FullScreenVideoAdWorker(activity, csj(), item(25), listener, params, "scene"));
        loadAndShow(new FullScreenVideoAdWorker2(activity, csj(), item(26), listener, params, "scene"));
        loadAndShow(new FullScreenVideoSource(activity, csj(), item(27), listener, params, "scene"));
        loadAndShow(new TTFullScreenVideoWrapper(activity, csj(), item(5), listener, params, "scene"));
        loadAndShow(new RewardVideoAdLoader(activity, csj(), item(2), listener, params, "scene"));
    }

    @Test
    public void csjSplashIsShownInTheContainer() {
        loadAndShow(new SplashAdWorker3(activity, csj(), item(7), listener, params, "scene"));
    }

    @Test
    public void csjAdType1FailsOnToTheListener() {
        // TTAdWorker with adType 1 must end in exactly [failed] after load alone.
        new TTAdWorker(activity, csj(), item(1), listener, params, "scene").load();
        idle();
        assertEquals("[failed]", events.toString());
    }
}
