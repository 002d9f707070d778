package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    /** The system download of an APK: the DownloadManager's service name is hidden (""), so the enqueue fails and the user is told. */
    @Test
    public void downloadWithoutSystemServiceTellsUser() throws Exception {
        DownloadHelper.getInstance(RuntimeEnvironment.getApplication())
                .downloadAsync("game", "http://127.0.0.1:9/game.apk", "com.example.game", true);
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("game", ShadowToast.getTextOfLatestToast());
        DownloadHelper.release();
    }
}
