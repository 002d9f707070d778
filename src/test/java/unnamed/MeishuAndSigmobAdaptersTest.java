/*
 * Runs banner, feed, splash, reward, interstitial and native adapters of two networks through
 * AdapterJobsBase's loadAndShow and checks the listener callbacks they record. One network's
 * workers are constructed directly. The other's come from AltAdLoaderFactory given a SigmobSource,
 * the way the core obtains them. Clicks on the container's view, a repeated show, a loader chain
 * and an unanswered S2S bid cover the later paths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.sigmobcore.SigmobSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The Meishu and Sigmob adapters as the core constructs and runs them, against their networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MeishuAndSigmobAdaptersTest extends AdapterJobsBase {
    @Test
    public void meishuBannerShowsInTheContainerAndReportsClickAndClose() {
        loadAndShow(new BannerAdWorker(activity, new AdSource("meishu"), item("meishu", "4001", 1), listener, params, "s"),
                "onAdShowed");
        container.getChildAt(0).performClick();
        container.getChildAt(0).performLongClick();
        // The whole list is compared because events was not cleared: loadAndShow gives onAdLoaded
        // and onAdShowed, and the click and long click add onAdClicked and onAdClosed.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onAdClicked", "onAdClosed"), events);
    }

    @Test
    public void meishuRecyclerFeedRendersWithItsStyleAndAsInteraction() {
        loadAndShow(new SourceAdWorker(activity, new AdSource("meishu"), item("meishu", "4002", 2), listener, params, "s"),
                "onAdShowed");
        events.clear();
        loadAndShow(new NativeAdShowWorker(activity, new AdSource("meishu"), item("meishu", "4003", 2), listener, params, "s"),
                "onAdShowed");
    }

    /**
     * The adapter class comes from the factory, chosen by adType; the tests use 1 for splash, 2
     * for reward video, 3 for interstitial and 4 for native feed.
     */
    private AdLoader sigmob(String adId, int adType) {
        return AltAdLoaderFactory.createAltAdLoader(activity, new SigmobSource("", "app1", "key1"), item("", adId, adType),
                listener, params, "s");
    }

    @Test
    public void sigmobSplashShowsInTheContainerAndReportsClickAndClose() {
        loadAndShow(sigmob("5001", 1), "onAdShowed");
        container.getChildAt(0).performClick();
        container.getChildAt(0).performLongClick();
        // Unlike the banner, the splash also reports onRewardFinish before closing. It must leave
        // the container empty afterwards.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onAdClicked", "onRewardFinish", "onAdClosed"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void sigmobRewardVideoRewardsAndCloses() {
        AdLoader reward = sigmob("5002", 2);
        loadAndShow(reward, "onAdShowed", "onVideoFinish", "onStimulateSuccess", "onRewardFinish", "onAdClosed");
        // the played video is no longer ready: a second show fails to the listener
        events.clear();
        // Show runs again on the same loader without a new load. Idling then delivers the failure
        // to the listener.
        reward.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onAdShowFailed"), events);
    }

    @Test
    public void sigmobInterstitialPlaysAndCloses() {
        loadAndShow(sigmob("5003", 3), "onAdShowed", "onVideoFinish", "onRewardFinish", "onAdClosed");
    }

    @Test
    public void sigmobNativeFeedRendersWithItsStyle() {
        loadAndShow(sigmob("5004", 4), "onAdShowed");
    }

    @Test
    public void sigmobLoadFailureGoesToTheNextLoader() {
        for (int adType : new int[]{3, 4}) { // interstitial, native feed
            events.clear();
            AdLoader first = sigmob("", adType);
            AdLoader next = sigmob("5005", adType);
            // The first loader has no placement id, so its load must fail and hand over to next.
            // The listener must see only next's onAdLoaded, with no onAdFailed from the first.
            first.setNextLoader(next);
            first.load();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("onAdLoaded"), events);
            next.leavePool(); // the next loads through its network's pool, which a chain's listener leaves once it has loaded
        }
    }

    @Test
    public void sigmobS2sBidThatTheServerDoesNotAnswerFailsTheLoad() throws InterruptedException {
        PositionConfigBean.PositionConfigItem bidding = item("", "5009", 2);
        bidding.setProperty(5);
        AltAdLoaderFactory.createAltAdLoader(activity, new SigmobSource("", "app1", "key1"), bidding, listener, params, "s").load();
        // Same wait as the other S2S test: up to 50 rounds of main-looper idle plus 100 ms.
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("onAdFailed"), events);
    }
}
