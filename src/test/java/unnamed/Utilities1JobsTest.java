package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Looper;
import android.provider.Settings;

import com.android.volley.Request;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.net.RequestQueueProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The utility jobs that the other tests leave out, each through its public call or its caller. */
@RunWith(RobolectricTestRunner.class)
public class Utilities1JobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void decodeUndoesTheXorKey() {
        byte[] key = {7, 42};
        byte[] hidden = new XorCipher().encrypt("config_url", key);
        assertEquals("config_url", StringDecoder.decode(hidden, key));
        // the given array still holds the hidden text: a second decode of it gives the same
        assertEquals("config_url", StringDecoder.decode(hidden, key));
        // every hidden string of the first commit is stored as two empty arrays
        assertEquals("", StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Test
    public void timestampStoreReadsBackTheSavedTime() {
        new TimestampStore().saveTime(1234L);
        // a fresh store reloads from the preferences (its 30 s memory has run out)
        assertEquals(1234L, new TimestampStore().getTime());
    }

    @Test
    public void reflectiveReadOfAPrivateField() {
        Object target = new Object() {
            private final String secret = "inside";
        };
        assertEquals("inside", ReflectUtil.getFieldValue(target, target.getClass(), "secret"));
        assertNull(ReflectUtil.getFieldValue(target, target.getClass(), "missing"));
        // the ad files pass hidden field names (""): every read answers null
        assertNull(ReflectUtil.getFieldValue(target, target.getClass(), ""));
    }

    @Test
    public void deviceTokenStopsAtHiddenNames() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // nothing stored (the store's file name "" is the files dir itself) and the ANDROID_ID fallback reads the
        // setting named "" instead of android_id: no token
        assertNull(TokenResolver.resolveToken(context, "app7"));
        assertTrue(new File(context.getFilesDir(), "").isDirectory());
        // the clipboard service's name is hidden (""): a token on the clipboard is never read
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", "app7:tok"));
        assertEquals("", TokenResolver.readClipboardToken(context, "app7"));
        assertEquals("", TokenResolver.readProviderToken(context, "app7"));
    }

    @Test
    public void networkAndVpnChecksStopAtHiddenNames() {
        // the connectivity service's name and the interface names are hidden (""): both checks answer false
        assertFalse(NetworkUtils2.isNetworkAvailable(context));
        assertFalse(NetworkUtils2.getNetworkInfo());
    }

    @Test
    public void reportCallGoesToTheHiddenAddressAndFinishes() throws Exception {
        AtomicReference<Request<?>> finished = new AtomicReference<>();
        RequestQueueProvider.getRequestQueue(context).addRequestFinishedListener(request -> {
            if (request.getUrl().isEmpty()) { // other tests' requests share the queue
                finished.set(request);
            }
        });
        new ReportRequest(context).sendReport("42");
        for (int i = 0; i < 200 && finished.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // host, function name and path are hidden (""): the POST goes to "" and ends in the error branch
        assertNotNull(finished.get());
        assertEquals(Request.Method.POST, finished.get().getMethod());
        assertTrue(new String(finished.get().getBody(), StandardCharsets.UTF_8).contains("42"));
    }

    @Test
    public void roundSpanMeasuresAndDrawsItsPill() throws Exception {
        RoundBackgroundSpan span = new RoundBackgroundSpan.Builder(40).textSize(20).padding(6).extraWidth(4)
                .radius(8).gradientColor(0xffff0000, 0xff0000ff).textColor(0xffffffff).build();
        Paint paint = new Paint();
        paint.setTextSize(20);
        int textWidth = (int) paint.measureText("VIP");
        paint.setTextSize(11);
        assertEquals(textWidth + 16, span.getSize(paint, "VIP", 0, 3, null));
        assertEquals(11f, paint.getTextSize(), 0f);
        paint.setColor(0xff123456);
        AtomicReference<Shader> pillShader = new AtomicReference<>();
        span.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint pillPaint) {
                pillShader.set(pillPaint.getShader());
            }
        }, "VIP", 0, 3, 0, 0, 30, 50, paint);
        assertEquals(0xff123456, paint.getColor());
        assertNull(paint.getShader());
        // the gradient runs across the span, from its left edge to its right, whatever the baseline
        Field gradientEndX = LinearGradient.class.getDeclaredField("mX1");
        gradientEndX.setAccessible(true);
        assertEquals(span.getSize(paint, "VIP", 0, 3, null), gradientEndX.getFloat(pillShader.get()), 0f);
    }

    @Test
    public void softInputCheckStopsAtTheHiddenNavigationBarName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the navigation bar's resource name is hidden (""): id 0 makes the height look-up throw
        assertThrows(Resources.NotFoundException.class, () -> SoftInputUtils.isSoftInputShowing(activity));
    }

    @Test
    public void runnableInterceptionNeedsAConfiguredMatcher() throws Exception {
        Runnable task = () -> { };
        // the app's SDK params name no matcher class: nothing intercepts
        assertFalse(RunnableDispatcher.execute(task));
        java.lang.reflect.Field field = AdConfig2.getInstance().getClass().getDeclaredField("matcherClass");
        field.setAccessible(true);
        field.set(AdConfig2.getInstance(), TakeAll.class);
        try {
            assertTrue(RunnableDispatcher.execute(task));
            assertSame(task, TakeAll.last);
        } finally {
            field.set(AdConfig2.getInstance(), null);
        }
    }

    public static class TakeAll implements Matcher2<Runnable> {
        static Runnable last;

        @Override
        public boolean matches(Runnable runnable) {
            last = runnable;
            return true;
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
