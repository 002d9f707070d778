/*
 * Checks pieces the ad chain passes on: the interstitial dialog's countdown, a marquee style's
 * measuring and redraw, and the update dialog, against a local SdkStandInServer started by serve.
 * Loads go through AdWorkerWrapper with one shared listener that records only loaded or failed.
 * The await helper advances the main looper in 10 ms steps until the expected number of events
 * arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sdkserver.SdkStandInServer;

/** The parts that the ad chain hands on: interstitial countdown, the loaders' config, the marquee border, the update offer. */
@RunWith(RobolectricTestRunner.class)
public class AdChainPartsTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Shared by every load in a test, so events counts loaded and failed outcomes across them all.
     */
    private final AdListenerTimer listener = new AdListenerTimer() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed"); }
    };
    private Activity activity;
    private SdkStandInServer server;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the SDK's stand-in server with the positions that the tests load. */
    private void serve() throws Exception {
        server = new SdkStandInServer(URI.create(AdConfig2.getServerUrl()).getPort(), new JSONObject("{"
                + "\"inter\":{\"adConfig\":[{\"sourceType\":\"\",\"adId\":\"ad-8\",\"adType\":8}]},"
                + "\"update\":{\"versionName\":\"9.9\"}}"));
        server.start();
    }

    /**
     * The null check is needed because the marquee test never calls serve.
     */
    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Gives up after 300 rounds of about 10 ms real time each without failing; callers assert
     * afterwards.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 300 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private AdWorkerWrapper load(String position) throws InterruptedException {
        AdWorkerWrapper worker = new AdWorkerWrapper(activity, new SceneAdRequest(position), new AdWorkerParams(), listener);
        worker.loadAd();
        // Waits for one event more than before this load, whether it is loaded or failed.
        await(events.size() + 1);
        return worker;
    }

    @Test
    public void interstitialCountsDownEachSecondWhileItShows() throws Exception {
        serve();
        load("inter").showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView countdown = dialog.findViewById(R.id.native_interction_countdown_text);
        // The dialog starts at 5 and drops by one per second of looper time, so after one second
        // it reads 4.
        assertEquals("5", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("4", countdown.getText().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // After dismiss, nine more seconds leave the text at 4, so ticking stops with the dialog.
        assertEquals("4", countdown.getText().toString());
    }

    @Test
    public void marqueeStyleMeasuresToItsContentAndRestartsWhenAttachedAgain() {
        // Style 21 is built with a null ad; the width is fixed at 1080 and the height capped at
        // 2000.
        View ad = NativeAdLayFactory.getNativeAdRender(21, activity, null, null).getAdContainer();
        View marquee = ad.findViewById(R.id.adMarqueeView);
        ad.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST));
        // Measuring below the 2000 cap shows the style wraps its content, and the marquee view
        // takes the container's full height.
        assertTrue(String.valueOf(ad.getMeasuredHeight()), ad.getMeasuredHeight() < 2000);
        assertEquals(ad.getMeasuredHeight(), marquee.getMeasuredHeight());
        activity.setContentView(ad);
        shadowOf(Looper.getMainLooper()).idle();
        activity.setContentView(new FrameLayout(activity));
        // The flag is cleared while detached, so only a redraw started by the second attach can
        // set it again.
        shadowOf(marquee).clearWasInvalidated();
        activity.setContentView(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(marquee).wasInvalidated());
    }

    @Test
    public void updateIsOfferedWithAnActivityOnScreen() throws Exception {
        serve();
        // The check URL points at the server's position/update path, and the parser reads
        // versionName from its JSON reply into the UpdateInfo.
        UpdateBuilder.createWith(UpdateBuilder2.create().setCheckUrl(AdConfig2.getServerUrl() + "position/update")
                .setParser(new UpdateParser() {
                    @Override
                    public UpdateInfo parse(String response) throws Exception {
                        UpdateInfo info = new UpdateInfo();
                        info.setVersionName(new JSONObject(response).getString("versionName"));
                        return info;
                    }
                })).checkUpdate();
        // Polls up to 300 times with real sleeps, since the check runs off the main thread and the
        // dialog appears only after its reply is parsed.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
