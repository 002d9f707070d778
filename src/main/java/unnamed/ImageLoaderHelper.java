/*
 * Sets up the global image loader with a disk cache whose file names keep the image's original
 * file name, and a network downloader that returns null instead of throwing on I/O errors.
 * initImageLoader builds the configuration, installs it on ImageLoader.getInstance() and then
 * ensures the cache directory from CachePaths; getDisplayOptions hands out one shared options
 * object that caches in memory and on disk.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.telmeno.core.base.ContextProvider;
import com.telmeno.core.base.common.config.CachePaths;
import com.telmeno.core.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
    /**
     * Built once when the class loads and shared by every caller of getDisplayOptions.
     */
    private static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static DisplayImageOptions getDisplayOptions() {
        long start = System.currentTimeMillis();
        DisplayImageOptions options = displayOptions;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    private static boolean hasPermissions() {
        long start = System.currentTimeMillis();
        boolean granted = ContextCompat.checkSelfPermission(ContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(ContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    /**
     * Installs this configuration on the global ImageLoader instance, so loads meant to use this
     * cache and downloader need this call first.
     */
    public static void initImageLoader(Context context) {
        long start = System.currentTimeMillis();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        File cacheDir = new File(CachePaths.imageCacheDir);
        // Cache files go under CachePaths.imageCacheDir and are named by the generator below.
        DiskCache diskCache = new DiskCache(cacheDir, null, new HashCodeFileNameGenerator() {
            @Override
            public String generate(String uri) {
                long generateStart = System.currentTimeMillis();
                // Every null or empty URI maps to the same fixed key.
                if (uri == null || TextUtils.isEmpty(uri)) {
                    String emptyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long generateElapsed = System.currentTimeMillis() - generateStart;
                    if (generateElapsed > 1697700650664L) {
                        System.out.println(generateElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return emptyKey;
                }

                Uri uri1 = Uri.parse(uri);
                String filename = uri1.getLastPathSegment();
                if(filename != null){
                    String txt = FileUtils.getSuffix(filename);
                    // A suffix that is non-null and differs from the whole segment counts as an
                    // extension; the key is then the base generator's
                    // String.valueOf(uri.hashCode()), a fixed separator and the segment, e.g. the
                    // hash followed by the separator and cat.png for .../photos/cat.png.
                    if(txt != null && !txt.equals(filename)){
                        String key = super.generate(uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + filename;
                        long generateElapsed = System.currentTimeMillis() - generateStart;
                        if (generateElapsed > 1697700650664L) {
                            System.out.println(generateElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return key;
                    }
                }

                // URIs without a usable file name get the hash code plus a fixed suffix.
                String key = super.generate(uri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long generateElapsed = System.currentTimeMillis() - generateStart;
                if (generateElapsed > 1697700650664L) {
                    System.out.println(generateElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return key;
            }
        });
        ImageDownloader imageDownloader = new BaseImageDownloader(context) {
            @Override
            protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                long streamStart = System.currentTimeMillis();
                InputStream input = null;
                try {
                    input = super.getStreamFromNetwork(imageUri, extra);
                } catch (IOException e) {
                    // a failed load yields no stream
                }
                long streamElapsed = System.currentTimeMillis() - streamStart;
                if (streamElapsed > 1697700650663L) {
                    System.out.println(streamElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return input;
            }
        };
        config.diskCache(diskCache)
                .imageDownloader(imageDownloader);
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
        FileUtils.ensureDir(CachePaths.imageCacheDir);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
