/*
 * Three separate Robolectric checks of download and file code: RandomAccessWriter with
 * SizeClassifier, TaskDownloadListener with TaskManager and a NotificationProgress item, and
 * ChunkOffsetEntry reading through ElfParser. Each test builds its inputs by hand in a temporary
 * folder or the app's cache directory.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.getkeepsafe.relinker.elf.ChunkOffsetEntry;
import com.getkeepsafe.relinker.elf.ElfParser;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadCopiesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The writer that the download helper creates writes at the offset it seeks to. */
    @Test
    public void randomAccessWriterWritesAtOffset() throws Exception {
        File file = tmp.newFile("part.bin");
        FileDownloadOutputStream out = new RandomAccessWriter.Factory().create(file);
        // Length 4 zero-fills the file; seeking to 2 and writing 7 and 8 fills offsets 2 and 3, so
        // bytes 0 and 1 stay 0.
        out.setLength(4);
        out.seek(2);
        out.write(new byte[]{7, 8}, 0, 2);
        out.flushAndSync();
        out.close();
        assertArrayEquals(new byte[]{0, 0, 7, 8}, Files.readAllBytes(file.toPath()));
        // 6L * 1024 * 1024 is 6,291,456 bytes, and resolveId must give 3 for that size with the
        // other arguments 0 and empty.
        assertEquals(3, new SizeClassifier().resolveId(0, "", "", 6L * 1024 * 1024));
    }

    /** A finished download takes its notification item out of the manager and cancels it. */
    @Test
    public void completedTaskRemovesItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The context and FileDownloader.setup come before create, because building a task needs
        // the downloader set up.
        DownloadGuard.setAppContext(app);
        FileDownloader.setup(app);
        BaseDownloadTask task = FileDownloader.getImpl().create("http://localhost/f.apk")
                .setPath(new File(app.getCacheDir(), "f.apk").getPath());
        boolean[] cancelled = {false};
        // The anonymous item records cancelNotification after running super's, and its empty
        // applyUpdate skips progress updates.
        NotificationProgress item = new NotificationProgress(task.getId(), "t", "d") {
            @Override
            public void cancelNotification() {
                super.cancelNotification();
                cancelled[0] = true;
            }

            @Override
            public void applyUpdate(boolean changed, int updatedProgress, boolean force) {
            }
        };
        TaskManager<NotificationProgress> manager = new TaskManager<>();
        // findTaskRecord is overridden to return the item above, so the listener acts on it
        // without a lookup.
        TaskDownloadListener listener = new TaskDownloadListener(manager) {
            @Override
            protected NotificationProgress findTaskRecord(BaseDownloadTask t) {
                return item;
            }
        };
        // clearTask must leave the item in the manager; only completeTask removes it, and
        // completeTask also cancels its notification.
        listener.clearTask(task);
        assertTrue(manager.contains(task.getId()));
        listener.completeTask(task);
        assertFalse(manager.contains(task.getId()));
        assertTrue(cancelled[0]);
    }

    /** The ELF dynamic entry reads its tag and value from the entry at its index. */
    @Test
    public void elfEntryReadsItsTwoLongs() throws Exception {
        File file = tmp.newFile("lib.so");
        // A 32-byte little-endian buffer with 1 at byte 16 and 42 at byte 24. With base 0, index 1
        // and two 8-byte longs per entry, the entry starts at byte 16.
        ByteBuffer data = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        data.putLong(16, 1L).putLong(24, 42L);
        Files.write(file.toPath(), data.array());
        // Every method returns null, so the asserted values can only come from the file through
        // the parser.
        MediaBoxes.Reader reader = new MediaBoxes.Reader() {
            public MediaBoxes.Atom readHeader(long limit) { return null; }
            public MediaBoxes.Index readIndex(int lastPos) { return null; }
            public MediaBoxes.TrackInfo readEntry(long durationLeft, int minSize) { return null; }
        };
        // try-with-resources closes the parser and its file even when an assertion fails.
        try (ElfParser parser = new ElfParser(file)) {
            ChunkOffsetEntry entry = new ChunkOffsetEntry(parser, reader, 0, 1);
            assertEquals(1L, entry.offset);
            assertEquals(42L, entry.size);
        }
    }
}
