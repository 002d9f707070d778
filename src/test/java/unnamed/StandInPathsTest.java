/*
 * Runs reward video, placement-less load and app-info paths for several networks' adapters on
 * AdapterJobsBase's activity, container and listener. The adapters are built through
 * AdLoaderFactory2, AdLoaderFactory3 or direct constructors. Each check clears events, loads,
 * waits with await until enough callbacks arrive, and compares the whole list. The loader's class
 * name is the assertion message, so a failure names its adapter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.gdtcore.GDTSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The adapters' later paths through the networks' stand-ins: a video played to its reward and close, a failed load, app info. */
@RunWith(RobolectricTestRunner.class)
public class StandInPathsTest extends AdapterJobsBase {
    /** The Baidu and CSJ loaders as the core's factories make them (both match the hidden source type ""). */
    private AdLoader baidu(String adId, int adType) {
        return AdLoaderFactory2.createLoader(activity, new AdSource(""), item("", adId, adType), listener, params, "s");
    }

    private AdLoader csj(String adId, int adType) {
        return AdLoaderFactory3.createAdLoader(activity, new AdSource(""), item("", adId, adType), listener, params, "s");
    }

    /**
     * While fewer than count events have arrived, idles the main looper and sleeps 10 ms, for at
     * most 200 rounds or about 2 s. It returns as soon as count is reached and never fails by
     * itself; the following assertEquals does.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (events.size() < count) Thread.sleep(10);
        }
    }

    @Test
    public void rewardVideosOfBaiduCsjAndGdtRewardAndClose() throws InterruptedException {
        // Six callbacks from load to close. await(1) waits for onAdLoaded before show, then
        // await(played.length) waits for the remaining five.
        String[] played = {"onAdLoaded", "onAdShowed", "onVideoFinish", "onStimulateSuccess", "onRewardFinish", "onAdClosed"};
        for (AdLoader loader : new AdLoader[]{baidu("7010", 10), csj("7002", 2),
                new RewardVideoAdWorker2(activity, new GDTSource("", "app-1"), item("", "7006", 6), listener, params, "s")}) {
            events.clear();
            loader.load();
            await(1);
            loader.show(activity);
            await(played.length);
            assertEquals(loader.getClass().getSimpleName(), Arrays.asList(played), events);
        }
    }

    /** Kuaishou's adapters parse the id as a number (KuaiShouRewardLoader:219), so its position without an id is 0. */
    @Test
    public void loadsWithoutAPlacementIdFailToTheListener() throws InterruptedException {
        // Each entry has no usable placement id: empty, "0" or null. Each must report exactly one
        // onAdFailed and nothing else.
        AdLoader[] loaders = {baidu("", 3), baidu("", 2), baidu("", 10), csj("", 4), csj("", 2),
                new GdtNativeAd(activity, new GDTSource("", "app-1"), item("", "", 7), listener, params, "s"),
                new GdtInterstitial(activity, new GDTSource("", "app-1"), item("", "", 9), listener, params, "s"),
                new RewardVideoAdWorker2(activity, new GDTSource("", "app-1"), item("", "", 6), listener, params, "s"),
                new KsRewardAdapter(activity, new AdSource("KuaiShou"), item("KuaiShou", "0", 0), listener, params, "s"),
                new BannerAdWorker(activity, new AdSource("meishu"), item("meishu", "", 1), listener, params, "s"),
                new SourceAdWorker(activity, new AdSource("meishu"), item("meishu", null, 2), listener, params, "s")};
        for (AdLoader loader : loaders) {
            events.clear();
            loader.load();
            await(1);
            assertEquals(loader.getClass().getSimpleName(), Arrays.asList("onAdFailed"), events);
        }
    }

    @Test
    public void gdtStyle57ShowsTheAdvertisedAppsInfo() throws InterruptedException {
        PositionConfigBean.PositionConfigItem style57 = item("", "7007", 7);
        // With ad style 57 the rendered view is expected to carry the app's author and privacy
        // texts, both built around the placement id 7007.
        style57.setAdStyle(57);
        AdLoader loader = new GdtNativeAd(activity, new GDTSource("", "app-1"), style57, listener, params, "s");
        loader.load();
        await(1);
        loader.show(activity);
        // Idling lets posted rendering finish before the TextViews are looked up in the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("developer of 7007", ((TextView) container.findViewById(com.telmeno.core.R.id.tv_app_author)).getText().toString());
        assertEquals("file:///ad/7007/privacy.html", ((TextView) container.findViewById(com.telmeno.core.R.id.tv_app_privacy)).getText().toString());
    }
}
