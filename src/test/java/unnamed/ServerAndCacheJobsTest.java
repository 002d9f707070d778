/*
 * Runs the program's S2S bid loaders, its coin and withdrawal services and the quiz video preload
 * against a local SdkStandInServer. Before each test the server starts on the port of AdConfig2's
 * server url with a pos1 config of two bid items, and the device's ANDROID_ID is set. The tests
 * then wait with await, which lets background work and the main looper both progress, and assert
 * on the shared events list or on errors captured in AtomicReferences.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.answer.R;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.web.view.JsBridge;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.telmeno.core.support.functions.common.CommonResp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import sdkserver.SdkStandInServer;

/** The SDK server's S2S bids, sign-in, coin and withdraw answers, and the quiz video's cache, through the program's own callers. */
@RunWith(RobolectricTestRunner.class)
public class ServerAndCacheJobsTest {
    private final List<String> events = new ArrayList<>();
    /**
     * The loaders' listener adds "loaded" or "failed". The coin and withdraw tests add "coin" or
     * "paid" to the same list from their success callbacks.
     */
    private final AdListenerTimer listener = new AdListenerTimer() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed"); }
    };
    private SdkStandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Taking the port from the configured server url is what makes the program's own requests
        // reach this server. For pos1 the config lists csj-16 with adType 16 and ecpm 12.5, and
        // sig-2 with adType 2 and ecpm 8, both property 5.
        server = new SdkStandInServer(URI.create(AdConfig2.getServerUrl()).getPort(), new JSONObject("{\"pos1\":{\"adConfig\":["
                + "{\"sourceType\":\"\",\"adId\":\"csj-16\",\"adType\":16,\"property\":5,\"ecpm\":12.5},"
                + "{\"sourceType\":\"\",\"adId\":\"sig-2\",\"adType\":2,\"property\":5,\"ecpm\":8}]}}"));
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The device user's id is derived from this value: the coin test expects
        // UUID.nameUUIDFromBytes of "device-1".
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 rounds, each sleeping 10 ms and then advancing the main looper by 10 ms,
     * about 5 s in all. Sleeping lets other threads progress, and idleFor runs posted and delayed
     * main-thread work. The method never fails by itself; the assertions after it do.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Matches a pos1 entry of the server config by adId and adType. Property 5 marks it as an S2S
     * bid, as the config entries are.
     */
    private static PositionConfigBean.PositionConfigItem s2s(String adId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setSourceType("");
        item.setAdId(adId);
        item.setAdType(adType);
        item.setProperty(5);
        return item;
    }

    /** The bid comes back priced from the config; the loader then compares its status with a hidden "" and fails. */
    @Test
    public void csjS2sBidIsAnsweredThenStopsAtTheHiddenStatus() throws Exception {
        CsjBiddingAdLoader loader = (CsjBiddingAdLoader) AdLoaderFactory3.createAdLoader(activity, new AdSource(""),
                s2s("csj-16", 16), listener, new AdWorkerParams(), "pos1");
        loader.load();
        await(() -> !events.isEmpty());
        assertEquals("[failed]", events.toString());
        // bidAdm keeps the answered bid. Its price of 12.5 equals csj-16's configured ecpm, so the
        // server answered and priced the bid even though the load then failed.
        assertEquals(12.5, new JSONObject(loader.bidAdm).getDouble("price"), 0);
    }

    @Test
    public void sigmobS2sBidLoadsTheAdAtTheConfiguredPrice() throws Exception {
        AdLoader loader = AltAdLoaderFactory.createAltAdLoader(activity, new SigmobSource("", "app1", "key1"),
                s2s("sig-2", 2), listener, new AdWorkerParams(), "pos1");
        loader.load();
        await(() -> !events.isEmpty());
        assertEquals("[loaded]", events.toString());
        // An ecpm of 8.0 equals sig-2's configured ecpm, so the loaded ad carries the bid price.
        assertEquals(8.0, loader.getEcpm(), 0);
    }

    /** The operation signs the device's user in first; its own path and keys are hidden, so the server has no answer. */
    @Test
    public void coinOperationSignsTheDeviceUserInThenEndsUnanswered() throws Exception {
        AtomicReference<CommonResp> error = new AtomicReference<>();
        ServiceRegistry.getService(CoinService.class).fetchOperateCoin("u1", 1, 1.0, info -> events.add("coin"), error::set);
        await(() -> error.get() != null);
        // The server's 404 reaches the error callback. The user id check below shows that the
        // sign-in step before it succeeded with the id derived from the device.
        assertEquals(404, error.get().getCode());
        assertEquals(UUID.nameUUIDFromBytes("device-1".getBytes()).toString(),
                ServiceRegistry.getService(IUserService.class).getWxUserInfo().getUserId());
    }

    /** No coin operation can credit the user (hidden path), so a withdrawal takes more than the user has and is refused. */
    @Test
    public void withdrawalBeyondTheUsersCoinsIsRefused() throws Exception {
        AtomicReference<CommonResp> error = new AtomicReference<>();
        ServiceRegistry.getService(CoinService.class).withdraw(1, "u1", "0.3", resp -> events.add("paid"), error::set);
        await(() -> error.get() != null);
        // A 403 refusal reaches the error callback. Events stays empty because the success
        // callback never runs.
        assertEquals(403, error.get().getCode());
        assertEquals("[]", events.toString());
    }

    @Test
    public void quizVideoPreloadedByThePagePlaysFromTheCache() throws Exception {
        // 4096 bytes cycling through 0 to 255, so a truncated or reordered cached copy fails the
        // array comparison.
        byte[] video = new byte[4096];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) i;
        }
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/q.mp4", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        origin.start();
        try {
            String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/q.mp4";
            FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // The quiz fragment is looked up by its ARouter path and attached to a plain
            // FragmentActivity, so its web view and JS bridge get created.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/Answer/AnswerMainFragment").navigation();
            page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The bridge is the WebView's registered JavaScript interface, taken from its shadow.
            // It is called as the page's script would call it, with one exam whose url points at
            // the local video server.
            WebView webView = ((VideoQuanWebView) fragment.getView().findViewById(R.id.web_view)).getWebView();
            ((JsBridge) shadowOf(webView).getJavascriptInterface(JsBridge.NAME))
                    .call("videoInit", "{\"examGroupInfo\":{\"exams\":[{\"url\":\"" + url + "\",\"examGroupId\":0}]}}");
            // Waits until the proxy url turns into a file: url, meaning the preload finished. The
            // play url must then be that cached file, and its bytes must equal the served video.
            await(() -> VideoPreloadManager.getInstance().getProxyUrl(url).startsWith("file:"));
            String playUrl = VideoPreloadManager.getInstance().getPlayUrl(url);
            assertTrue(playUrl, playUrl.startsWith("file:"));
            assertArrayEquals(video, Files.readAllBytes(new File(Uri.parse(playUrl).getPath()).toPath()));
        } finally {
            origin.stop(0);
        }
    }
}
