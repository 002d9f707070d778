package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Utility jobs beside UtilitiesTest's. Hidden strings decode to "" here; the tests assert what that leaves. */
@RunWith(RobolectricTestRunner.class)
public class Utilities2JobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Main-thread runs go inline or after the queue as asked; worker runs leave the main thread. */
    @Test
    public void mainAndWorkerThreads() throws InterruptedException {
        List<String> order = new ArrayList<>();
        MainThreadRunner.post(() -> order.add("posted"));
        MainThreadRunner.run(() -> order.add("inline"));
        assertEquals(1, order.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("inline", "posted"), order);

        AtomicReference<Thread> worker = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(2);
        HandlerUtils.postWorkerDelayed(() -> { worker.set(Thread.currentThread()); done.countDown(); }, 0);
        ThreadUtils2.runInWorkThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
    }

    /** With every pool thread busy, a task given to TaskExecutor waits its turn instead of being dropped. */
    @Test
    public void taskExecutorRunsEveryTaskWhenAllThreadsAreBusy() throws InterruptedException {
        int tasks = Runtime.getRuntime().availableProcessors() * 2 + 2;
        CountDownLatch gate = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(tasks);
        for (int i = 0; i < tasks; i++) {
            TaskExecutor.execute(() -> {
                try {
                    gate.await();
                } catch (InterruptedException ignored) {
                }
                done.countDown();
            });
        }
        gate.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** The alarm service's name is hidden: getSystemService("") is null, so a scheduled alarm is never kept. */
    @Test
    public void alarmWithoutAlarmServiceIsNotKept() {
        AlarmScheduler scheduler = DiskCacheRegistry.getInstance(context).getCache("sync");
        assertSame(scheduler, DiskCacheRegistry.getInstance(context).getCache("sync"));
        scheduler.schedule(7, 1000, false, id -> { });
        assertFalse(scheduler.isScheduled(7));
        assertThrows(IllegalArgumentException.class, () -> scheduler.schedule(8, 1000, false, null));
    }

    /** Web page URLs are the hidden prefix plus the URL-encoded base; routing needs ARouter's init and a path, both missing. */
    @Test
    public void webPageUrlsAndRouting() {
        assertEquals("", ApiUrls.getEnvironmentUrl());
        assertTrue(ApiUrls.getDetailUrl("a b").endsWith("a+b"));
        assertThrows(RuntimeException.class, () -> ApiUrls.openRoute("x"));
    }

    /** The APK carries no channel entry: the channel is "" and so every group check, whose names are hidden, matches it. */
    @Test
    public void channelResolution() {
        assertEquals("", ChannelUtils.getChannel(context));
        assertTrue(ChannelUtils.isMainChannel(context));
        assertEquals(List.of("", ""), ChannelUtils.getChannelList());
    }

    /** The Application's start hands crash reporting to Bugly, whose handler then catches uncaught exceptions. */
    @Test
    public void crashReportingStartsWithTheApplication() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.tencent.bugly."));
    }

    /** Version and CPU count are real; network type and screen width ask for the service "" and get nothing. */
    @Test
    public void deviceInfo() {
        assertEquals(Runtime.getRuntime().availableProcessors(), DeviceInfo.getCpuCount());
        assertEquals(DeviceInfo.getVersionName(context), com.syvetor.basis.utils.SystemUtils.getVersionName(context));
        assertEquals("", DeviceInfo.getNetworkType(context));
        assertThrows(NullPointerException.class, () -> DeviceInfo.getScreenWidth(context));
    }

    /** Before the ad service is registered, the device id is the Android ID (read under a hidden key: none). */
    @Test
    @SuppressWarnings("unchecked")
    public void deviceIdWithoutTheAdService() throws Exception {
        Field registered = ServiceRegistry.class.getDeclaredField("SERVICES");
        registered.setAccessible(true);
        Map<Class<?>, Object> services = (Map<Class<?>, Object>) registered.get(null);
        Object adService = services.remove(IModuleSceneAdService.class);
        try {
            assertNull(DeviceInfo.getDeviceId(context));
        } finally {
            services.put(IModuleSceneAdService.class, adService);
        }
    }

    /** The clipboard service's name is hidden: nothing is written and nothing is read. */
    @Test
    public void clipboard() {
        ClipboardUtil.setClipboardText(context, "copied");
        assertNull(ClipboardUtil.getClipboardText(context));
    }

    /** Date helpers: HTTP dates, epoch seconds, the literal pattern round-trip, one format per locale; the hidden pattern gives "". */
    @Test
    public void dateHelpers() {
        Date epoch = DateUtils2.parseHttpDate("Thu, 01 Jan 1970 00:00:10 GMT");
        assertEquals(DateUtils2.parseDateTime("1970-01-01 00:00:10"), epoch);
        assertEquals(10_000L, DateUtils2.parseHttpDate("10").getTime());
        Date now = DateUtils2.parseDateTime(DateUtils2.formatNow());
        assertTrue(Math.abs(now.getTime() - System.currentTimeMillis()) < 2000);
        assertTrue(DateUtils2.isAfter(now, epoch));
        assertEquals("", DateUtils.formatDate(now));
        Date midJanuary = new Date(15L * 24 * 60 * 60 * 1000);
        assertEquals("January", DateUtils.formatDateWithLocale(midJanuary, "MMMM", Locale.US));
        assertEquals("janvier", DateUtils.formatDateWithLocale(midJanuary, "MMMM", Locale.FRANCE));
    }
}
