/*
 * Checks that areNotificationsEnabled2 follows the app's system notification switch. The switch
 * starts enabled in Robolectric and is turned off through the shadow NotificationManager.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    /** The permission check follows the system's notification switch for the app. */
    @Test
    public void notificationsEnabledFollowsSystemSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(NotificationUtils.areNotificationsEnabled2(app));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the shadow's switch changes between the two calls. The second, false result
        // therefore shows the switch is read again on each call.
        Shadows.shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(NotificationUtils.areNotificationsEnabled2(app));
    }
}
