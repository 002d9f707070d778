/*
 * Tests the web bridge's download, update and cache calls against an HttpServer that each test
 * starts on a free loopback port. The server serves a 20000-byte body at /app.apk. setUp fills the
 * body, starts the server and builds a started activity; tearDown stops the server. Each test
 * starts a bridge call, waits with waitFor, which idles the main looper in 20 ms steps, and then
 * compares what reached disk or storage.
 */
package com.syvetor.web.cocos.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.net.download.update.UpdateHelper;
import com.telmeno.core.base.utils.MmkvUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressCallback;

/** The web bridge's update, background download and key/value store, against a file server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class NativeBridgeApiTest {
    /**
     * Shared and refilled in setUp: each byte holds the low eight bits of its index, so a
     * truncated or shifted copy fails the byte comparison.
     */
    private static final byte[] BODY = new byte[20000];
    private HttpServer server;
    private String url;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < BODY.length; i++) BODY[i] = (byte) i;
        // Port 0 lets the system pick a free port, and the real port is read back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // Sending the exact length instead of 0 makes the response fixed-length rather than
            // chunked.
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds. On timeout it returns without failing,
        // and the assertions that follow catch it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** downloadFile saves the served file under its owner and reports start, progress and completion to the page. */
    @Test
    public void downloadFileSavesFileAndReports() throws Exception {
        List<String> progress = new ArrayList<>();
        List<String> results = new ArrayList<>();
        ProgressCallback handler = new ProgressCallback() {
            @Override public void setProgressData(String data) { progress.add(data); }
            @Override public void complete() { results.add(""); }
            @Override public void complete(String result) { results.add(result); }
        };
        // every key of the bridge's JSON is a hidden string (""): url, version name and owner all read the one value
        NativeBridgeApi.downloadFile(new JSONObject().put("", url), handler);
        waitFor(() -> !results.isEmpty());

        // Completion arrives as the single result, the first progress report is 0, and more
        // progress reports must follow it.
        assertEquals("{\"\":2}", results.get(0));
        assertEquals("{\"\":0}", progress.get(0));
        assertTrue(progress.size() > 1);
        // The expected path is rebuilt from the URL with the same UpdateHelper methods, so the
        // check follows wherever they place the file.
        File file = new File(UpdateHelper.getDownloadDir(url), UpdateHelper.getFileName(url));
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
    }

    /** startAppUpdate downloads the update and hands the file to the package installer. */
    @Test
    public void startAppUpdateDownloadsAndInstalls() throws Exception {
        NativeBridgeApi.startAppUpdate(new JSONObject().put("", url));
        Intent[] install = {null};
        // Polls until the application records a started activity; the assignment inside the lambda
        // keeps that intent for the checks below.
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertNotNull(install[0]);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The intent's data URI points at the downloaded file, whose bytes must equal the served
        // body.
        assertArrayEquals(BODY, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
    }

    /** saveCache stores the page's value in the bridge's MMKV store; removeCache drops it. */
    @Test
    public void cacheSavesAndRemoves() throws Exception {
        JSONObject data = new JSONObject().put("", "v1");
        assertTrue(NativeBridgeApi.saveCache(data));
        // The value is read back with decodeString, and after removeCache the same lookup must
        // give null.
        assertEquals("v1", MmkvUtils.getMmkv("").decodeString("v1"));
        NativeBridgeApi.removeCache(data);
        assertNull(MmkvUtils.getMmkv("").decodeString("v1"));
    }
}
