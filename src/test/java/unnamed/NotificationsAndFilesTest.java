/*
 * Covers several separate utilities on the Robolectric application: the notification helper, the
 * debug log writer, the once-only test-match report, bitmap crop and rotate, stream closing in two
 * file readers, and a tagged log file. The report test serves answers from a local JDK HttpServer
 * on port 18766 and waits for the MMKV flag to appear. The report and log tests poll with sleeps
 * because their work completes asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.utils.EncryptUtils;
import com.syvetor.basis.utils.MmkvManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Notifications, the debug log file, the one-time A/B test report and the bitmap utilities. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndFilesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The helper asks for the notification service under a hidden name (""), gets none, and the post fails there. */
    @Test
    public void notificationStopsAtHiddenServiceName() {
        ChannelConfig channel = new ChannelConfig();
        channel.channelId = "push";
        channel.channelName = "Push";
        NotificationHelper helper = NotificationHelper.getInstance(app);
        helper.createChannel(channel);
        try {
            helper.showNotification(app, channel, 7, null, "t", "c", "st", "sc", 1, "http://127.0.0.1:1/a.png", "");
            // fail() makes a normal return an error, so only the NullPointerException passes. The
            // checks below then find no notification and no channel.
            fail();
        } catch (NullPointerException expected) {
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(manager.getNotificationChannels().isEmpty());
    }

    /** A release build (ConfigKeys2.DEBUG false) writes no debug log: the writer's thread is never made. */
    @Test
    public void releaseBuildWritesNoDebugLog() throws Exception {
        DownloadLogWriter.log("tag", "message");
        // get(null) works because executor is a static field. A null value after log() shows the
        // call created no executor.
        Field executor = DownloadLogWriter.class.getDeclaredField("executor");
        executor.setAccessible(true);
        assertNull(executor.get(null));
    }

    /** A test match is reported once: the server's answer sets the flag, and a later report sends nothing. */
    @Test
    public void testMatchIsReportedOnce() throws Exception {
        AtomicInteger posts = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18766), 0);
        server.createContext("/", exchange -> {
            posts.incrementAndGet();
            // Every request is counted and answered 200 with an EncryptUtils-encrypted "{}". The
            // count lets the test prove that the second report makes no request.
            byte[] body = EncryptUtils.encrypt("{}".getBytes(StandardCharsets.UTF_8), 3);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            TestMatchInfo info = new TestMatchInfo();
            info.owner = "home";
            info.testName = "layout";
            DedupRequestManager.getInstance().request(info);
            // The flag key is the owner followed by the test name: "home" + "layout" gives
            // "homelayout". The loop waits up to 200 x 25 ms, idling the main looper so the
            // response callback can run.
            for (int i = 0; i < 200 && !MmkvManager.getInstance().getMmkv("").decodeBool("homelayout"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertTrue(MmkvManager.getInstance().getMmkv("").decodeBool("homelayout"));
            // This call happens after the flag is set. posts staying at 1 proves it ended without
            // a request.
            DedupRequestManager.getInstance().request(info);
            assertEquals(1, posts.get());
        } finally {
            server.stop(0);
        }
    }

    /** Bitmaps are cropped to the asked size around their centre and rotated about it. */
    @Test
    public void bitmapCropAndRotate() {
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // The 100x50 source is expected to come back exactly 40x40, a size that fits inside both
        // of its sides.
        Bitmap cropped = ImageUtils.centerCropBitmap(wide, 40, 40);
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        // A 90-degree turn swaps width and height: 100x50 becomes 50x100.
        Bitmap turned = ImageUtils.rotateBitmap(90, wide);
        assertEquals(50, turned.getWidth());
        assertEquals(100, turned.getHeight());
    }

    /** Reading an image file, or a gzip cached response, leaves no file open behind it. */
    @Test
    public void fileReadersCloseWhatTheyOpen() throws Exception {
        java.io.File dir = app.getCacheDir();
        java.io.File image = new java.io.File(dir, "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = "http://example.com/cached";
        // The cached response is laid out as two files named by the url's MD5 hex: key.0 holds the
        // headers and key.1 the gzip body. The gzip header line means the first byte read must be
        // the unzipped 'b'.
        String key = okio.ByteString.encodeUtf8(url).md5().hex();
        java.nio.file.Files.write(new java.io.File(dir, key + ".0").toPath(), "Content-Encoding: gzip\n".getBytes(StandardCharsets.UTF_8));
        try (java.util.zip.GZIPOutputStream body = new java.util.zip.GZIPOutputStream(new java.io.FileOutputStream(new java.io.File(dir, key + ".1")))) {
            body.write("body".getBytes(StandardCharsets.UTF_8));
        }
        // Counts entries in /proc/self/fd, the process's open descriptors. A leak in every one of
        // the 20 rounds would add at least 20, so the bound tolerates a few unrelated descriptors
        // but not a leak per round.
        int before = openFiles();
        for (int i = 0; i < 20; i++) {
            ImageUtils.decodeSampledFile(image.getPath(), 4, 4);
            try (java.io.InputStream in = HttpCacheReader.openCachedStream(dir, url)) {
                assertEquals('b', in.read());
            }
        }
        assertTrue(openFiles() - before < 20);
    }

    private static int openFiles() {
        return new java.io.File("/proc/self/fd").list().length;
    }

    @Test
    public void taggedLogFileGetsTheLine() throws Exception {
        Logger4.createTag("tagged.log").appendLog("a line");
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "tagged.log");
        // Waits up to 50 x 100 ms for the file in the external files dir to gain content, since
        // appendLog is expected to finish asynchronously. The content must be the line plus a
        // newline.
        for (int i = 0; i < 50 && file.length() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals("a line\n", new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
