/*
 * Image-loader disk cache that adds nothing to BaseDiskCache. Its constructors pass the cache dir,
 * an optional reserve dir and an optional name generator straight up.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public class DiskCache extends BaseDiskCache {

    public DiskCache(File cacheDir) {
        super(cacheDir);
    }

    public DiskCache(File cacheDir, File reserveDir) {
        super(cacheDir, reserveDir);
    }

    public DiskCache(File cacheDir, File reserveDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveDir, fileNameGenerator);
    }

}
