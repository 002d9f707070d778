/*
 * A plain JUnit test of FileTask.runIfFileExists through a subclass whose process counts runs,
 * throws on an empty file, and otherwise checks that the URL ends with the file name. Trace: a
 * missing file gives false with no run; an empty file runs process, which throws, giving false;
 * one byte gives true because the URL ends with "app.apk", for two runs in all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class FileTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The update's file check runs only on a file that exists, and a check that throws counts as failed. */
    @Test
    public void checkRunsOnExistingFileOnly() throws Exception {
        UpdateInfo info = new UpdateInfo();
        info.setUrl("http://localhost/app.apk");
        int[] runs = {0};
        FileTask task = new FileTask() {
            @Override
            protected boolean process() {
                runs[0]++;
                if (file.length() == 0) {
                    throw new IllegalStateException("empty");
                }
                return config.getUrl().endsWith(file.getName());
            }

            @Override
            protected void finish() {
            }
        };
        // setup is called again after the file is created, so the task checks the new File object.
        task.setup(info, new File(tmp.getRoot(), "app.apk"));
        assertFalse(task.runIfFileExists());
        assertEquals(0, runs[0]);
        File apk = tmp.newFile("app.apk");
        task.setup(info, apk);
        assertFalse(task.runIfFileExists());
        java.nio.file.Files.write(apk.toPath(), new byte[]{1});
        assertTrue(task.runIfFileExists());
        assertEquals(2, runs[0]);
    }
}
