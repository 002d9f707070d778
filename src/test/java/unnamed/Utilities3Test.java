package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import wendu.dsbridge.DWebView;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class Utilities3Test {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The app client's tracker moves the call's registered entry through the call's phases: start, then failure. */
    @Test
    public void okHttpPhasesReachTheRegisteredEntry() {
        String url = "http://127.0.0.1:1/";
        EntryRegistry.register(url);
        try {
            ApiClient2.getClient().newCall(new Request.Builder().url(url).build()).execute();
        } catch (java.io.IOException expected) {
        }
        assertEquals("reset", EntryRegistry.lookup(url).getPhase());
    }

    /** The user store stamps the current time in the date helpers' format under its token key. */
    @Test
    public void userStoreStampsTheDate() {
        PreferenceStoreImpl.getInstance().clear();
        assertTrue(PreferenceStoreImpl.getInstance().getToken().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /** With Alipay installed, the sign-in asks the app server for its auth info; with no server it ends in onError. */
    @Test
    public void alipaySignInAsksTheAppServer() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(context.getPackageManager()).installPackage(alipay);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> error = new AtomicReference<>();
        LoginManager.getInstance().login(activity, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean authBean) {
                error.set("success");
            }

            @Override
            public void onCancel() {
                error.set("cancel");
            }

            @Override
            public void onError(String msg) {
                error.set("error " + msg);
            }
        });
        waitFor(error);
        assertTrue(error.get(), error.get().startsWith("error ") && error.get().length() > "error ".length());
    }

    /** The SDK-side JSON post goes to the SDK server's URL; with no server it ends in the error listener. */
    @Test
    public void sdkJsonPostEndsInErrorListener() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        new JsonPostRequest(context) { }.postJson(new JSONObject().put("k", 1), response -> { }, error::set);
        waitFor(error);
        assertNotNull(error.get());
    }

    /** Setting up a web view turns on its script and registers it, so a later switch reaches it. */
    @Test
    public void webViewSetUpAndRegistered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DWebView webView = new DWebView(activity);
        WebViewUtils.initWebView(activity, webView, false);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        WebViewUtils.setBlockNetworkImages(true);
        assertTrue(webView.getSettings().getBlockNetworkImage());
    }

    public static class Events {
        final List<Integer> types = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(TypedMessage message) {
            types.add(message.getWhat());
        }
    }

    /** A fetch posts its start, then, with no server, its failure on the EventBus. */
    @Test
    public void fetchNotifiesStartAndFailure() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        NetRequestManager.getInstance(context).requestUrl("http://127.0.0.1:1/");
        for (int i = 0; i < 200 && events.types.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        EventBus.getDefault().unregister(events);
        assertEquals(java.util.Arrays.asList(0, 2), events.types);
    }

    /** An app-server call of the basis client goes to the app server's URL; with no server it ends in the error listener. */
    @Test
    public void appServerConfigCallEndsInErrorListener() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ApiRequester.getInstance().requestConfig(response -> { }, error::set);
        waitFor(error);
        assertNotNull(error.get());
    }

    /** The OkHttp post stops before it is sent: its identity header's name is one of the hidden strings (""). */
    @Test
    public void okHttpPostStopsAtItsHiddenHeaderName() {
        assertThrows(IllegalArgumentException.class, () -> ApiClient2.postRequest(context, "http://127.0.0.1:1/",
                new JSONObject(), response -> { }, error -> { }));
    }

    /** With the server's VIP switch off, the sync answers "no VIP" at once: the app's state refreshes, the sticky event says so. */
    @Test
    public void vipTimeSyncWithSwitchOffAnswersNo() {
        List<String> calls = new CopyOnWriteArrayList<>();
        com.syvetor.basis.componentprovider.ComponentManager manager = com.syvetor.basis.componentprovider.ComponentManager.INSTANCE;
        manager.setStateProvider(() -> calls.add("refresh"));
        manager.setUnlockProvider(new com.syvetor.basis.componentprovider.ComponentManager.UnlockProvider() {
            @Override
            public void onVipResult(boolean showGift, boolean success) {
                calls.add("result " + showGift + " " + success);
            }

            @Override
            public void onVipTimeout() {
                calls.add("timeout");
            }
        });
        VipTimeSyncManager.getInstance().checkAndRequest();
        assertEquals(java.util.Arrays.asList("refresh", "result false false"), calls);
        assertEquals(false, EventBus.getDefault().getStickyEvent(SwitchState.class).success);
    }
}
