/*
 * Exercises helper classes inside the application Robolectric starts. The cases are an encrypted
 * POST with no server to reach, a bounded thread pool, gift eligibility rules, a payment helper
 * and an authorize helper run with no payment app present, and the EventBus subscriber index
 * installed at startup. The asynchronous test polls by idling the main looper and sleeping until a
 * callback value arrives or its round limit runs out.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.syvetor.main.view.SplashScreen;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.RequestHelper;
import unnamed.ThreadPoolManager3;
import unnamed.ResultCallback2;
import unnamed.AuthResult;
import unnamed.VipGiftChecker;
import unnamed.WeixinAuthHelper;
import unnamed.WxPayData;
import unnamed.WxPayHelper;

/** The jobs of the misc01 utilities that the second round brought in, run in the started Application. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesPart1Test {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encryptedPostWithoutServerEndsInErrorCallback() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        // The callbacks come back through the main looper, so the loop idles it each round; 200
        // rounds of 25 ms allow about five seconds before the null check.
        RequestHelper.getInstance().postRequest(new JSONObject().put("k", 1), response -> { }, error::set);
        for (int i = 0; i < 200 && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull(error.get());
    }

    @Test
    public void boundedPoolRunsTaskOffTheMainThread() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The latch makes the test wait for the worker, and the thread comparison then shows the
        // task did not run inline on the main thread.
        ThreadPoolManager3.getInstance().getPool().executeTask(() -> {
            ran.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(ran.get() != Looper.getMainLooper().getThread());
    }

    @Test
    public void vipGiftRulesAndSignInWithNothingStored() {
        // These five cases pin isEligible's answers. Comparing the first two, a change of the
        // second argument alone, from 0 to 1, turns eligible into not eligible.
        assertTrue(VipGiftChecker.isEligible(0, 0, 2, 2));
        assertFalse(VipGiftChecker.isEligible(0, 1, 2, 2));
        assertTrue(VipGiftChecker.isEligible(1, 2, 1, 0));
        assertTrue(VipGiftChecker.isEligible(2, 2, -1, -1));
        assertFalse(VipGiftChecker.isEligible(3, 0, 2, 2));
        // In a fresh test Application nothing has been stored, and checkSignIn(false) answers
        // false.
        assertFalse(VipGiftChecker.checkSignIn(false));
    }

    @Test
    public void weChatPayWithoutWeChatAnswersUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AtomicReference<Pair<Integer, String>> result = new AtomicReference<>();
        WxPayData order = new WxPayData();
        order.appId = "wx-test";
        // result is read right after the call with no looper idling, so the helper must answer
        // synchronously; 3 in the first slot is the expected code here. parseWxResult maps an
        // errCode of -2 to 1.
        WxPayHelper.startWxPay(activity, order, result::set);
        assertEquals(3, (int) result.get().first);
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        assertEquals(1, (int) WxPayHelper.parseWxResult(cancelled).first);
    }

    @Test
    public void weChatSignInThroughUmengAnswersCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AtomicReference<String> answer = new AtomicReference<>();
        // answer is read at once after authorize returns, so the callback must fire during the
        // call itself, and onCancel is the expected one rather than onError.
        WeixinAuthHelper.authorize(activity, new ResultCallback2() {
            @Override
            public void onSuccess(AuthResult authResult) {
                answer.set("success");
            }

            @Override
            public void onCancel() {
                answer.set("cancel");
            }

            @Override
            public void onError(String msg) {
                answer.set("error");
            }
        });
        assertEquals("cancel", answer.get());
    }

    @Test
    public void subscriberIndexInstalledAtStartStopsAtItsHiddenMethodNames() {
        // the index names the subscriber methods by hidden strings (""): EventBus finds no such method
        EventBusException e = assertThrows(EventBusException.class,
                () -> EventBus.getDefault().register(new SplashScreen(context)));
        // Checking that the message names SplashScreen ties the exception to this class's
        // registration and not to some other subscriber.
        assertTrue(e.getMessage().contains(SplashScreen.class.getName()));
    }
}
