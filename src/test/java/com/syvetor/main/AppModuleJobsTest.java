package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.answer.util.BooleanStateHolder;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.SyncCallback;
import com.syvetor.basis.componentprovider.syh.SyncRequest;
import com.syvetor.basis.componentprovider.syh.bean.SyncParams;
import com.syvetor.basis.utils.EncryptUtils;
import com.syvetor.syhsdk.R;
import com.syvetor.syhsdk.activity.PrivacySettingActivity;
import com.syvetor.web.WebConfig;
import com.syvetor.web.cocos.bridge.NativeBridgeApi;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.services.IInternalMessageService;
import com.telmeno.core.base.services.ServiceRegistry;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import sdkserver.SdkStandInServer;
import unnamed.ApiClient;
import unnamed.ApiRequester;
import unnamed.AppStartStatsHolder;
import unnamed.ProgressCallback;
import unnamed.StatCacheManager;
import unnamed.SwitchState;
import unnamed.VipTimeSyncManager;

/** The app module's parts that the start hands to the base library and the SDK: providers, SDK pages, start count. */
@RunWith(RobolectricTestRunner.class)
public class AppModuleJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** No user is signed in: the bridge's check asks the app's WeChat sign-in, which WeChat's absence ends; no login. */
    @Test
    public void bridgeLoginCheckEndsInTheSignInsAnswer() {
        List<String> results = new ArrayList<>();
        ProgressCallback handler = new ProgressCallback() {
            @Override public void setProgressData(String data) { }
            @Override public void complete() { results.add(""); }
            @Override public void complete(String result) { results.add(result); }
        };
        NativeBridgeApi.checkLogin(Robolectric.buildActivity(Activity.class).setup().get(), handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
    }

    /** The signed request reads the account's open id and goes out to the app server, where nothing answers. */
    @Test
    public void signedRequestGoesOutWithTheAccount() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ApiClient.getInstance().postSignedRequest(response -> { }, error::set);
        await(() -> error.get() != null);
        assertNotNull(error.get());
    }

    /** The device-info request takes the channel and refreshes the device id that the SDK's params keep. */
    @Test
    public void deviceInfoRequestRefreshesTheKeptDeviceId() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "changed-id");
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ApiRequester.getInstance().requestDeviceInfo(response -> { }, error::set);
        await(() -> error.get() != null);
        assertNotNull(error.get());
        assertEquals("changed-id", AdConfig2.getCustomId());
    }

    /** The SDK params' user id is UserInfoHolder's: 0 while no user is signed in. */
    @Test
    public void sdkParamsUserIdIsTheHoldersUserId() {
        assertEquals("0", AdConfig2.getParams().getUserIdSupplier().get());
    }

    /** An event handed to the app's statistics is cached and uploaded to the SDK's server. */
    @Test
    public void statisticsEventIsUploadedToTheSdkServer() throws Exception {
        SdkStandInServer server = new SdkStandInServer(URI.create(AdConfig2.getServerUrl()).getPort(), new JSONObject());
        server.start();
        try {
            ComponentManager.INSTANCE.getStatisticsProvider().trackEvent("answer_right", new JSONObject().put("level", 3));
            StatCacheManager.getInstance(app).flush();
            await(() -> !server.statBatches().isEmpty());
            JSONObject stat = server.statBatches().get(0).getJSONArray("stats").getJSONObject(0);
            assertEquals("answer_right", stat.getString("event"));
            assertEquals(3, stat.getJSONObject("properties").getInt("level"));
        } finally {
            server.stop();
        }
    }

    /** With the server's VIP switch off the sync ends at once: the app's state and unlock providers take "no VIP". */
    @Test
    public void vipTimeSyncEndsInItsResult() {
        EventBus.getDefault().removeAllStickyEvents();
        VipTimeSyncManager.getInstance().checkAndRequest();
        assertFalse(EventBus.getDefault().getStickyEvent(SwitchState.class).success);
    }

    /** The sync provider's request posts to the app's server and makes its record from the (enciphered) reply. */
    @Test
    public void syncRequestReadsItsRecordFromTheReply() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                URI.create(app.getString(com.syvetor.basis.R.string.app_server_url)).getPort()), 0);
        byte[] reply = EncryptUtils.encrypt("{\"title\":\"gift\",\"amount\":30}".getBytes(), 3);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            SyncParams params = new SyncParams();
            params.setSeconds("30");
            SyncRequest request = ComponentManager.INSTANCE.getSyncProvider().createRequest(params);
            List<String> ends = new ArrayList<>();
            request.setListener(new SyncCallback() {
                @Override public void onComplete() { ends.add("complete"); }
                @Override public void onFailure(String msg) { ends.add("failure"); }
            });
            request.start();
            await(() -> !ends.isEmpty());
            assertEquals("[complete]", ends.toString());
            assertEquals("gift", request.getResult().getRecordName());
            assertEquals(30.0, request.getResult().getRecordValue(), 0);
        } finally {
            server.stop(0);
        }
    }

    /** Each panel of the privacy settings and the internal messages open the SDK's web page at their page. */
    @Test
    public void privacyPanelsOpenTheirPages() {
        ARouter.getInstance().build("/syhsdk/PrivacySettingActivity").navigation(app);
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        int[] panels = {R.id.privacy_panel, R.id.user_term_panel, R.id.sdk_list_panel, R.id.permission_panel,
                R.id.rollback_panel, R.id.feedback_panel, R.id.setting_logout_account, R.id.user_data_panel};
        List<String> urls = new ArrayList<>();
        for (int panel : panels) {
            screen.findViewById(panel).performClick();
            urls.add(shadowOf(screen).getNextStartedActivity().getStringExtra(WebConfig.KEY_URL));
        }
        ServiceRegistry.get(IInternalMessageService.class).launchInternalMessage(app);
        Intent message = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telmeno.core.adcore.web.CommonWebViewActivity", message.getComponent().getClassName());
        urls.add(message.getStringExtra(WebConfig.KEY_URL));
        String page = AdConfig2.getServerUrl() + "page/";
        assertEquals(List.of(page + "privacy_policy", page + "user_term", page + "sdk_list", page + "permission",
                page + "rollback", page + "feedback", page + "logout_account", page + "user_data_list",
                page + "internal_message"), urls);
    }

    /** The start counts itself; the main screen's service sees the count and clears it. */
    @Test
    public void startCountIsClearedByTheMainScreen() {
        assertTrue(AppStartStatsHolder.getStats().getTotalAppStartCount() > 0);
        BooleanStateHolder.INSTANCE.setState(null);
        assertThrows(HandlerException.class, AppStart::launch);
        assertEquals(false, BooleanStateHolder.INSTANCE.getState());
        assertNull(AppStartStatsHolder.getStats());
    }
}
