/*
 * Drives the adapters for source type "KuaiShou" through load and show, using AdapterJobsBase's
 * activity, container, listener, params and recorded events list. Each test builds an adapter with
 * its own placement id and calls loadAndShow with the callbacks it expects. View formats are then
 * clicked in the container and the callbacks that follow are compared. Events accumulate across
 * calls within a test, so a second load in the same test clears events, and the container where
 * needed, first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The Kuaishou adapters, constructed as the core constructs a loader, load and show through the network's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouJobsTest extends AdapterJobsBase {
    /**
     * Uses ad type 0 with the network's source type and the given placement id, through
     * AdapterJobsBase's three-argument item.
     */
    private PositionConfigBean.PositionConfigItem item(String adId) {
        return item("KuaiShou", adId, 0);
    }

    private AdSource source() {
        return new AdSource("KuaiShou");
    }

    /**
     * The size is saved first so that only callbacks raised by the click, the long click and the
     * queued main-looper work are compared, leaving out the earlier load and show callbacks. The
     * expected list decides whether the long click must close the ad.
     */
    private void clickAndClose(View adView, String... expected) {
        int before = events.size();
        adView.performClick();
        adView.performLongClick();
        // Runs work posted to the main looper so callbacks delivered later are in events before
        // the comparison.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(expected), events.subList(before, events.size()));
    }

    @Test
    public void templateFeedAndDrawVideoShowTheirViewsInTheContainer() {
        loadAndShow(new FeedAdWorker2(activity, source(), item("6001"), listener, params, "s"), "onAdShowed");
        assertEquals(1, container.getChildCount());
        clickAndClose(container.getChildAt(0), "onAdClicked", "onAdClosed");
        container.removeAllViews();
        events.clear();
        loadAndShow(new KsDrawAdWorker(activity, source(), item("6002"), listener, params, "s"), "onAdShowed");
        assertEquals(1, container.getChildCount());
        // Unlike the template feed, the draw video is expected to report no close after the long
        // click.
        clickAndClose(container.getChildAt(0), "onAdClicked");
    }

    @Test
    public void fullScreenVideosPlayAndClose() {
        // Both workers must give these four callbacks in this order. Neither expects
        // onStimulateSuccess, which only KsRewardAdapter's list includes.
        String[] played = {"onAdShowed", "onVideoFinish", "onRewardFinish", "onAdClosed"};
        loadAndShow(new FullScreenVideoAdWorker3(activity, source(), item("6003"), listener, params, "s"), played);
        events.clear();
        loadAndShow(new KsRewardVideoAdWorker(activity, source(), item("6004"), listener, params, "s"), played);
    }

    @Test
    public void rewardVideoRewardsAndCloses() {
        loadAndShow(new KsRewardAdapter(activity, source(), item("6005"), listener, params, "s"),
                "onAdShowed", "onVideoFinish", "onStimulateSuccess", "onRewardFinish", "onAdClosed");
    }

    @Test
    public void interstitialShowsAndCloses() {
        loadAndShow(new KsInterstitialAdapter(activity, source(), item("6006"), listener, params, "s"),
                "onAdShowed", "onAdClosed");
    }

    @Test
    public void nativeAdRendersInTheFeedStyleAndAsAClosableInteraction() {
        loadAndShow(new KsNativeAdAdapter(activity, source(), item("6007"), listener, params, "s"), "onAdShowed");
        events.clear();
        loadAndShow(new InteractionAdWorker(activity, source(), item("6008"), listener, params, "s"), "onAdShowed");
        // The interaction variant shows in a dialog. Clicking its close view must add onAdClosed.
        // The full list, including loadAndShow's onAdLoaded, is compared because events was
        // cleared before this load.
        ShadowDialog.getLatestDialog().findViewById(com.telmeno.core.R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onAdClosed"), events);
    }

    @Test
    public void splashShowsInTheContainerAndCloses() {
        loadAndShow(new KuaishouSplashAdapter(activity, source(), item("6009"), listener, params, "s"), "onAdShowed");
        assertEquals(1, container.getChildCount());
        clickAndClose(container.getChildAt(0), "onAdClicked", "onAdClosed");
    }

    @Test
    public void s2sBidThatTheServerDoesNotAnswerFailsTheLoad() throws InterruptedException {
        PositionConfigBean.PositionConfigItem bidding = item("6010");
        // Property 5 makes this an S2S bid item. With no bid answer the load must end in
        // onAdFailed alone.
        bidding.setProperty(5);
        new KsRewardAdapter(activity, source(), bidding, listener, params, "s").load();
        // Waits up to 50 rounds of idling the main looper and sleeping 100 ms, about 5 s, because
        // the failure arrives asynchronously after the bid request ends.
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("onAdFailed"), events);
    }
}
