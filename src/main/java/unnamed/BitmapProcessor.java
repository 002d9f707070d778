package unnamed;

import android.graphics.Bitmap;

/**
 * 对bitmap进行处理
 */
public interface BitmapProcessor {
    /**
     * 对bitmap进行处理
     *
     * @param input 输入的bitmap
     * @return 处理之后的bitmap
     */
    Bitmap process(Bitmap input);
}
