/*
 * Runs the ad SDK against a local SdkStandInServer. Before each test it starts on the port of
 * AdConfig2's server URL, serving one position, pos1, with two ads, and it stops after each test.
 * fetch asks PositionConfigRequest for a position and collects either the config or the error code
 * while polling the main looper. Other tests cover a non-JSON answer, the position loader, batched
 * statistics upload, a bid the server doesn't answer, an unknown position and the broadcaster's
 * show-failed path.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.PositionConfigRequest;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdkserver.SdkStandInServer;
import unnamed.AdCallback;
import unnamed.AdListenerTimer;
import unnamed.AdListenerBroadcaster;
import unnamed.AdPositionLoader;
import unnamed.BiddingRequester;
import unnamed.StatCacheManager;

/** The SDK as the app starts it: the position config from its server, and the listeners' fan-out. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private SdkStandInServer server;

    @Before
    public void startServer() throws Exception {
        // pos1 lists ad-7 with type 3 and then ad-8 with type 4; the config test and the loader
        // test rely on this order.
        JSONObject positions = new JSONObject("{\"pos1\":{\"positionId\":\"pos1\",\"adConfig\":["
                + "{\"sourceType\":\"net\",\"adId\":\"ad-7\",\"adType\":3},{\"sourceType\":\"net\",\"adId\":\"ad-8\",\"adType\":4}]}}");
        // The port comes from the SDK's own server URL, so the SDK's requests reach this server
        // without any config change.
        server = new SdkStandInServer(URI.create(AdConfig2.getServerUrl()).getPort(), positions);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the list whether or not a callback came. After 500 rounds of 10 ms an empty list
     * makes get(0) throw in the caller.
     */
    private List<Object> fetch(String positionId) throws InterruptedException {
        List<Object> result = new ArrayList<>();
        PositionConfigRequest.fetch(AdConfig2.getApplication(), positionId, new AdCallback() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                result.add(config);
            }

            @Override
            public void onError(int code, String message) {
                result.add(code);
            }
        });
        for (int i = 0; i < 500 && result.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void positionConfigComesFromTheServerInOrder() throws Exception {
        PositionConfigBean config = (PositionConfigBean) fetch("pos1").get(0);
        assertEquals("ad-7", config.getAdConfig().get(0).getAdId());
        assertEquals(4, config.getAdConfig().get(1).getAdType());
    }

    /** A 200 answer that isn't JSON (a proxy's page) ends in the callback's error, not in a parse error on the main thread. */
    @Test
    public void positionConfigThatIsNotJsonIsAnError() throws Exception {
        server.stop();
        HttpServer page = HttpServer.create(new InetSocketAddress(URI.create(AdConfig2.getServerUrl()).getPort()), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            // The unparsable body must reach onError as code -1.
            assertEquals(Arrays.asList(-1), fetch("pos1"));
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            page.stop(0);
        }
    }

    @Test
    public void positionLoaderLoadsTheFirstConfiguredAdId() throws Exception {
        List<String> ids = new ArrayList<>();
        // AdPositionLoader itself is the fetch callback and hands the first configured ad id, here
        // ad-7, to loadById.
        PositionConfigRequest.fetch(AdConfig2.getApplication(), "pos1", new AdPositionLoader("pos1", new AdPositionLoader.AdListenerAdapter() {
            @Override
            public void loadById(String adId) {
                ids.add(adId);
            }
        }));
        for (int i = 0; i < 500 && ids.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ad-7", ids.get(0));
    }

    @Test
    public void statisticsEventsAreCachedThenUploadedInABatch() throws Exception {
        StatCacheManager.getInstance(AdConfig2.getApplication()).track("ad_show", new JSONObject().put("ecpm", 12));
        // flush sends the cached rows. The wait loop only sleeps and never idles the main looper,
        // so the batch must reach the server without main-thread work.
        StatCacheManager.getInstance(AdConfig2.getApplication()).flush();
        for (int i = 0; i < 500 && server.statBatches().isEmpty(); i++) {
            Thread.sleep(10);
        }
        JSONArray stats = server.statBatches().get(0).getJSONArray("stats"); // the cache's rows by time: this one last
        JSONObject stat = stats.getJSONObject(stats.length() - 1);
        assertEquals("ad_show", stat.getString("event"));
        assertEquals(12, stat.getJSONObject("properties").getInt("ecpm"));
    }

    @Test
    public void kuaishouBidThatTheServerDoesNotAnswerFails() throws Exception {
        List<String> results = new ArrayList<>();
        BiddingRequester.getInstance().requestBidAuto("req-1", "123", "scene", new RequestCallback<KuaiShouS2SBiddingBean.Resp>() {
            @Override
            public void onSuccess(KuaiShouS2SBiddingBean.Resp data) {
                results.add("bid");
            }

            @Override
            public void onFail(String error) {
                results.add("fail");
            }
        });
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("fail", results.get(0));
    }

    @Test
    public void unknownPositionIsAnError() throws Exception {
        // A position the server doesn't hold must come back through onError as code 404.
        assertEquals(404, fetch("nope").get(0));
    }

    @Test
    public void showFailedWithoutReasonReachesTheListenerAsCode500() {
        List<ErrorInfo> errors = new ArrayList<>();
        // The broadcaster forwards to the listener given first; the second argument is null here.
        AdListenerBroadcaster broadcaster = new AdListenerBroadcaster(new AdListenerTimer() {
            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                errors.add(errorInfo);
            }
        }, null);
        // Called with no ErrorInfo, the broadcaster builds one itself, and the listener must see
        // code -500.
        broadcaster.onAdShowFailed();
        assertEquals(-500, errors.get(0).getCode());
    }
}
