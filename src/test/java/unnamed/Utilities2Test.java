package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.CdidCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Utilities2Test {

    /** The Application starts the fingerprint SDK on a worker; a request then gets the device's blackbox id. */
    @Test
    public void deviceFingerprintFromTheStart() throws InterruptedException {
        for (int i = 0; i < 100 && DeviceFingerprint.directResult == null; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ids = new ArrayList<>();
        DeviceFingerprint.requestDeviceId(ids::add);
        assertEquals(1, ids.size());
        assertTrue(ids.get(0), ids.get(0).matches("[0-9a-f]{64}"));
        assertEquals(ids.get(0), DeviceFingerprint.getCachedId());
    }

    /** Without a Shuzilm app id in the SDK's config the CDID init tells its callback that there is none. */
    @Test
    public void cdidWithoutDeviceAppId() {
        Object[] result = new Object[2];
        CdidCallback callback = (ok, cdid) -> {
            result[0] = ok;
            result[1] = cdid;
        };
        CdidManager.getInstance().init((Application) RuntimeEnvironment.getApplication(), new AdConfig() {
            @Override
            public String getDeviceAppId() {
                return null;
            }

            @Override
            public CdidCallback getCdidCallback() {
                return callback;
            }
        });
        assertEquals(false, result[0]);
        assertNull(result[1]);
    }

    /** The count strategy counts in MMKV: a new tracker goes on from the stored count. */
    @Test
    public void countStrategyKeepsItsCount() {
        List<String> values = new ArrayList<>();
        AdReportStrategy tracker = new CountTracker();
        assertEquals(10030, tracker.getPriority());
        tracker.setCallback(values::add);
        tracker.setCallback(values::add);
        new CountTracker().setCallback(values::add);
        int first = Integer.parseInt(values.get(0));
        assertEquals(List.of(String.valueOf(first), String.valueOf(first + 1), String.valueOf(first + 2)), values);
    }

    /** The API counter counts up and keeps the count in MMKV. */
    @Test
    public void apiCounterCounts() {
        ApiCounterState state = ApiCounterState.getInstance();
        long before = state.getCounter();
        state.saveCounter();
        assertEquals(before + 1, state.getCounter());
        assertFalse(state.isFlagged());
    }

    /** The server config map: each key kept; its values decrypt with the hidden private key, so they stay empty. */
    @Test
    public void encryptedConfigMap() {
        assertEquals(java.util.Map.of("a", List.of()), EncryptedConfigLoader.parseEncryptedMap("{\"a\":\"eA==\"}"));
    }

    /** The dialog step of the action chain: its hidden type never matches, so it hands on and nothing handles. */
    @Test
    public void dialogActionHandsOn() {
        assertFalse(new DialogLaunchHandler().handle(RuntimeEnvironment.getApplication(), "{}"));
    }
}
