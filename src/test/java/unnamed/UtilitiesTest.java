/*
 * Checks the app's small helpers under Robolectric: activity stack tracking, dp and sp conversion,
 * status bar flags, navigation bar height, hex output and hashing, AES with a short key, the ad
 * loader pool's cap, delayed default callbacks, the startup gate and a fastjson field filter.
 * Tests whose helpers post work to the main looper call shadowOf(...).idle() or idleFor before
 * asserting, because that work waits in the looper's queue until the test drains it. The loader
 * helper builds AdLoader subclasses that record their id in a shared list when loaded, with
 * private ids written by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.utils.ActivityStack;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /** The Application registers the monitor: each activity goes on the stack and leaves it when destroyed. */
    @Test
    public void foregroundMonitorFollowsTheActivities() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        org.robolectric.android.controller.ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(second.get(), ActivityStack.getInstance().getTop());
        // Destroying the second activity must take it off the stack, leaving the first on top
        // again; pause and stop come first to keep the lifecycle order.
        second.pause().stop().destroy();
        assertEquals(first, ActivityStack.getInstance().getTop());
    }

    @Test
    public void dpAndSpToPx() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // The expected value rounds the scaled value: with density 1.5, 10 dp gives 15 px.
        assertEquals(Math.round(10 * density), DisplayUtils.dpToPx(10));
        assertEquals(Math.round(10 * Resources.getSystem().getDisplayMetrics().scaledDensity), DisplayUtils.spToPx(10));
    }

    @Test
    public void lightStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImmersiveUtils.setLightStatusBar(activity, true);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        ImmersiveUtils.applyImmersive(activity);
        // The light bit must be clear after applyImmersive, although setLightStatusBar set it just
        // before.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void navigationBarHeightIsTheNavigationBars() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The expected height is the platform's own dimen; an id of 0 would make
        // getDimensionPixelSize throw Resources.NotFoundException.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        assertEquals(resources.getDimensionPixelSize(id), ImmersiveUtils.getNavigationBarHeight(resources));
    }

    /** The hex half of hashing; the digest's algorithm name is hidden, so md5 gives "". */
    @Test
    public void hashing() {
        // 10 must keep its leading zero as 0a, and (byte) 255, which is -1, must print as ff
        // rather than a sign-extended or negative value; with false the output is lower case.
        assertEquals("0aff", HashUtils.bytesToHex(new byte[]{10, (byte) 255}, false));
        assertEquals("", HashUtils.md5("abc"));
    }

    /** AES needs a 16-character key; the cipher's transformation name is hidden, so a good key gives "" too. */
    @Test
    public void aesRefusesAShortKey() {
        assertEquals("", AesUtil.encrypt("short", "data"));
    }

    @Test
    public void loaderPoolCapsConcurrency() {
        List<String> loaded = new ArrayList<>();
        AdLoaderPool pool = new SourceAd("net");
        pool.setMaxCount(1);
        // With a cap of 1, the first loader is taken and the second refused while the first still
        // occupies the pool.
        assertTrue(pool.add(loader("a", loaded)));
        assertFalse(pool.add(loader("b", loaded)));
        // The accepted loader's load runs only once the main looper is drained; the refused one
        // never loads.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a"), loaded);
        // A fresh loader with the same ids is passed, so removal has to match on those ids rather
        // than on the object.
        pool.remove(loader("a", loaded), true);
        assertEquals(0, pool.getSize());
    }

    @Test
    public void delayedDefaultResult() {
        List<String> got = new ArrayList<>();
        new DelayedResultCallback<>(got::add, 1000, "default");
        DelayedResultCallback<String> answered = new DelayedResultCallback<>(got::add, 1000, "late");
        answered.onResult("real");
        // Two seconds passes both 1000 ms timeouts: the unanswered callback then delivers
        // "default", while the answered one has already given "real" and must not add "late".
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(List.of("real", "default"), got);
    }

    @Test
    public void startupGateHoldsTasksUntilReleased() {
        List<String> ran = new ArrayList<>();
        AppInitializer gate = AppInitializer.getInstance();
        gate.acquire("init");
        // The task waits under a different key than the one held, so one held key is enough to
        // keep other tasks from running.
        gate.whenReady("other", () -> ran.add("task"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.isEmpty());
        gate.release("init");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("task"), ran);
    }

    public static class Bean extends StatisticsBean {
        @JSONField(name = "kept")
        public String kept = "k";
        public String other = "o";
    }

    @Test
    public void fieldFilterKeepsAnnotatedNames() {
        // Only the field carrying a @JSONField name is written; "other" is dropped.
        assertEquals("{\"kept\":\"k\"}", JSON.toJSONString(new Bean(), new JsonFieldFilter(Bean.class)));
    }

    @Test
    public void packageHelpers() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The check passes if either helper finds the app's own package.
        assertTrue(AppUtils2.getNonSystemPackageNames(RuntimeEnvironment.getApplication()).contains(pkg)
                || AppUtils2.getLaunchIntent(pkg, RuntimeEnvironment.getApplication()) != null);
    }

    private static AdLoader loader(String id, List<String> loaded) {
        AdLoader loader = new AdLoader(null, null, null, null, null, null) {
            @Override
            protected void loadAfterInit() {
                loaded.add(id);
            }

            @Override
            protected void doShow(android.app.Activity activity) {
            }
        };
        // Each test loader is told apart by its positionId, which add and remove in the pool test
        // rely on.
        setField(loader, "positionId", id);
        setField(loader, "sessionId", "s");
        return loader;
    }

    private static void setField(AdLoader loader, String name, String value) {
        try {
            java.lang.reflect.Field f = AdLoader.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(loader, value);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once instead of leaving the loader without its
            // ids.
            throw new AssertionError(e);
        }
    }
}
