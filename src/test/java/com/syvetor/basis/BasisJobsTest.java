/*
 * Robolectric tests for the base library: the privacy settings screen and its news switch, the
 * crash report dialog, and the internal-message service taken from ServiceRegistry.
 */
package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.crashreport.CrashReportDialog;
import com.syvetor.basis.utils.UserInfoHolder;
import com.syvetor.syhsdk.activity.PrivacySettingActivity;
import com.telmeno.core.base.services.IInternalMessageService;
import com.telmeno.core.base.services.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BasisJobsTest {
    /** The privacy settings screen from its route: panels hidden (no settings extra), the news switch restarts the app. */
    @Test
    public void privacySettingsNewsSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not launch the activity; it records the started intent, which the next
        // line reads back.
        ARouter.getInstance().build("/syhsdk/PrivacySettingActivity").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Builds the screen with that intent, so the screen sees the same extras the route
        // supplied.
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.privacy_panel).getVisibility());
        screen.findViewById(R.id.setting_open_news).performClick();
        // The switch opens a confirmation dialog, and clicking its confirm button applies the
        // change.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_b).performClick();
        assertTrue(UserInfoHolder.getInstance().isOpenNews());
        assertTrue(screen.isFinishing());
        // After the screen finishes, the next started intent must target the launch activity.
        assertEquals("com.syvetor.main.LaunchActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The crash dialog stops at getSystemService("") (hidden service name) when it cancels the crash notification. */
    @Test
    public void crashDialogStopsAtHiddenServiceName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashReportDialog.class).putExtra("", "report");
        // The exception comes during setup, so no activity instance is returned.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(CrashReportDialog.class, intent).setup());
    }

    /** The start registers the internal-message service; its request (url "") fails, so: no new message. */
    @Test
    public void internalMessageServiceAnswersNoNewMessage() throws Exception {
        IInternalMessageService service = ServiceRegistry.get(IInternalMessageService.class);
        // The callback may arrive on another thread, so the result goes through an
        // AtomicReference.
        AtomicReference<Boolean> result = new AtomicReference<>();
        service.hasNewMessage(result::set);
        // Polls up to 100 times at 50 ms, about 5 seconds in all, and idles the main looper on
        // each pass so that main-thread callbacks get delivered.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no answer came, get() is null and unboxing it here throws NullPointerException, which
        // fails the test.
        assertFalse(result.get());
    }
}
