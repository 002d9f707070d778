package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

/**
 * bitmap模糊处理
 */
public class BitmapBlur {

    /**
     * 模糊处理，使用 JNI 实现
     *
     * @param source 待模糊的图片
     * @param radius 模糊半径
     * @return 模糊图片
     */
    public static Bitmap blur2(Bitmap source, int radius) {
        return new NativeBlurProcess().blur(source, radius);
    }
}
