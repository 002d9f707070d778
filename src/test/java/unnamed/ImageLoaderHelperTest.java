/*
 * Checks three image helpers under Robolectric: the ImageLoader's disk-cache setup, a
 * key-deduplicating bitmap cache over a size-bounded LRU cache, and a blur. The tests share no
 * state except the ImageLoader singleton. The test never initialises that singleton, so it must
 * already be initialised when the test runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.base.common.config.CachePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderHelperTest {

    /** The start configures the image loader: disk cache in CachePaths, files named by hash and the url's file name. */
    @Test
    public void startConfiguresImageLoaderForAdImages() {
        ImageLoader loader = ImageLoader.getInstance();
        assertTrue(loader.isInited());
        File dir = loader.getDiskCache().getDirectory();
        assertEquals(new File(CachePaths.imageCacheDir), dir);
        assertTrue(dir.isDirectory());
        String url = "http://localhost/ads/pic.png";
        // The expected file name is the url's String hashCode followed by the last path segment,
        // so this url gives hashCode + "pic.png". The next url's segment "pic" has no extension
        // and adds nothing, leaving the hash alone.
        assertEquals(String.valueOf(url.hashCode()) + "pic.png", loader.getDiskCache().get(url).getName());
        String bare = "http://localhost/ads/pic";
        assertEquals(String.valueOf(bare.hashCode()), loader.getDiskCache().get(bare).getName());
    }

    /** The fuzzy-key cache replaces an equal key through the size-limited cache's put. */
    @Test
    public void fuzzyKeyCacheReplacesEqualKey() {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // One 10x10 ARGB_8888 bitmap takes 40 row bytes times 10 rows, which is 400 bytes. The LRU
        // limit of size*2 therefore fits both puts, so eviction cannot explain the single key.
        // Only the comparator can: it looks at the first character alone, so "a1" and "a2" count
        // as equal.
        int size = bitmap.getRowBytes() * bitmap.getHeight();
        DedupBitmapCache cache = new DedupBitmapCache(new BitmapLruCache(size * 2),
                (a, b) -> a.substring(0, 1).compareTo(b.substring(0, 1)));
        cache.put("a1", bitmap);
        cache.put("a2", bitmap);
        assertEquals(1, cache.keys().size());
        assertEquals(bitmap, cache.get("a2"));
        assertNull(cache.get("a1"));
    }

    /** The blur averages a hard edge between two colours. */
    @Test
    public void blurSoftensAnEdge() {
        Bitmap source = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        source.setPixels(new int[]{Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE}, 0, 4, 0, 0, 4, 1);
        Bitmap blurred = BitmapBlur.blur2(source, 1);
        int edge = Color.red(blurred.getPixel(1, 0));
        assertTrue(edge > 0 && edge < 255);
    }
}
