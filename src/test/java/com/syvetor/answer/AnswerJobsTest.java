/*
 * Robolectric tests for the quiz module reached through ARouter: the quiz fragment and its
 * JavaScript bridge, the web business service, the user-group config, channel and full-screen
 * handling, and the debug switch. Each test looks services up by route or by interface, drives
 * them on a Robolectric activity and checks the state they leave behind.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.InflateException;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.debug.AnswerDebug;
import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.answer.web.AnswerWebInterface;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.web.view.JsBridge;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerJobsTest {
    /**
     * Looks the main business service up by its ARouter path and casts it; three tests share it.
     */
    private static IMainBusinessService mainService() {
        return (IMainBusinessService) ARouter.getInstance().build("/main_business/service/main").navigation();
    }

    /** The quiz page from its route; the page's bridge reaches the web view; the quiz player stops at its hidden colours. */
    @Test
    public void quizPageBridgeAndPlayer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/Answer/AnswerMainFragment").navigation();
        // commitNow attaches the fragment synchronously, so getView() below is already non-null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        VideoQuanWebView quan = fragment.getView().findViewById(R.id.web_view);
        WebView webView = quan.getWebView();
        // The shadow returns the object the web view registered under JsBridge.NAME, which lets
        // the test call the bridge directly, without JavaScript.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface(JsBridge.NAME);
        assertTrue(bridge.getInterfaces().get(0) instanceof AnswerWebInterface);
        assertEquals("{\"\":0}", bridge.call("getContainerSize", "{}"));
        // Sends one exam with two answers, the first marked right, as the page would.
        bridge.call("videoInit", "{\"height\":200,\"examGroupInfo\":{\"exams\":[{\"subjectBody\":\"1+1?\","
                + "\"handleVideoUrl\":\"http://localhost/q.mp4\",\"answers\":[{\"optionContent\":\"2\",\"rightAnswerBoolean\":true},"
                + "{\"optionContent\":\"3\"}]}]}}");
        // Runs the work that videoInit posted to the main looper before the page-finished step.
        shadowOf(Looper.getMainLooper()).idle();
        // The page-finished step is expected to fail while inflating rather than return normally.
        InflateException e = assertThrows(InflateException.class,
                () -> shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://localhost/"));
        // Walks down to the innermost cause, since the inflation error wraps the original
        // exception in one or more layers.
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertTrue(cause instanceof StringIndexOutOfBoundsException); // Color.parseColor("") in SelectionStrokeTextView
    }

    @Test
    public void webBusinessServiceGivesAnswerInterface() {
        // Found by interface type rather than by path, which checks that the module registered the
        // provider.
        IWebBusinessService service = ARouter.getInstance().navigation(IWebBusinessService.class);
        assertTrue(service.createWebInterface() instanceof AnswerWebInterface);
    }

    /** Group lists come under the hidden key "", so all three lists are the same one. */
    @Test
    public void userGroupConfig() throws Exception {
        // Feeds a nested config object whose single entry holds the group value 12.
        mainService().updateUserGroupConfig(new JSONObject("{\"\":{\"\":\"12\"}}"));
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        assertEquals("12", groups.getGroupIdThird());
        // 12 is read back as the third group id, yet the first-group check still answers false.
        assertFalse(groups.matchesFirstGroup());
    }

    @Test
    public void channelAndFullScreen() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IMainBusinessService service = mainService();
        assertFalse(service.isChannelMatched());
        service.enterFullScreen(activity);
        // Tests the bit with a mask, since other window flags may be set as well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void debugSwitchIsKept() {
        DebugModel model = mainService().getDebugModel();
        // The switch starts off, so the later true can only come from the click.
        assertFalse(AnswerDebug.isEnabled());
        ((DebugModelItemSwitchFac.DebugModelItemSwitch) model.getItems().get(0)).onClick(
                Robolectric.buildActivity(FragmentActivity.class).get());
        assertTrue(AnswerDebug.isEnabled());
    }
}
