package unnamed;

import java.io.File;
import java.io.IOException;

public class NoOpFileCallback implements FileCallback {
    @Override
    public void handle(File file) throws IOException {
        // no-op   这里是什么都不做
    }
}
