package unnamed;

import com.danikula.videocache.file.DiskUsage;

import java.io.File;
import java.io.IOException;

public class NoOpFileCallback implements DiskUsage {
    @Override
    public void touch(File file) throws IOException {
        // no-op   这里是什么都不做
    }
}
