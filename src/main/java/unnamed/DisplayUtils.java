/*
 * Static wrappers that convert dp and sp values to whole pixel counts by delegating to
 * DensityUtils. Each method returns that class's result unchanged, so the rounding and the screen
 * density used are whatever DensityUtils applies.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class DisplayUtils {
    public static int dpToPx(float dp) {
        long start = System.currentTimeMillis();
        int dpToPx = com.syvetor.basis.utils.DensityUtils.dpToPx(dp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650056L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpToPx;
    }

    public static int spToPx(float sp) {
        long start = System.currentTimeMillis();
        int spToPx = com.syvetor.basis.utils.DensityUtils.spToPx(sp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650056L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return spToPx;
    }
}
