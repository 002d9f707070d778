/*
 * Converts dp and sp values to whole pixel counts through SizeUtils, which uses the display
 * metrics.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp、sp 换算成像素
 */
public class DensityConverter {
    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int spToPx(float sp) {
        return SizeUtils.sp2px(sp);
    }
}
