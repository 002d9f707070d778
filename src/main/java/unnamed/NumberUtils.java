/*
 * Stateless static helpers for finding, checking, rounding and formatting numbers. No helper
 * shares state with another, so calls can come in any order. Rounding goes through BigDecimal in
 * half-up mode. The formatting helpers take their patterns and unit suffixes from StringDecoder
 * instead of literals. Each method times its own body and prints the elapsed milliseconds with a
 * decoded suffix only when that exceeds a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /*
     * 获取int类型, 最大值
     */

    public static int getMax(int[] array) {
        // Seeds the maximum with array[0], so an empty array throws ArrayIndexOutOfBoundsException
        // and a null one throws NullPointerException. The loop rechecks element 0 without effect.
        // Example: {3, -1, 7, 7} gives 7.
        long currentTimeMillis = System.currentTimeMillis();
        int maxValue = array[0];

        for (int i : array) {

            if (i > maxValue) {
                maxValue = i;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxValue;
    }


    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumeric(String str) {
        // Null returns false, but an empty string returns true because the loop never runs.
        // Character.isDigit accepts any Unicode decimal digit, while a sign or decimal point
        // fails, so "-5" and "1.0" are both false.
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1697700650053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1697700650053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so ties may not round up. 0.25 is exact
     * and becomes 0.3, while 0.15 is stored slightly below and becomes 0.1.
     */
    public static double roundToOneDecimal(double dataSize) {
        long currentTimeMillis = System.currentTimeMillis();
        double finalSize = new BigDecimal(dataSize).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalSize;
    }

    public static String formatSize(double size, int scale) {
        // Divides by 1024 until the quotient drops below 1, at most four times, and formats the
        // last value that was still at least 1, each tier with its own decoded suffix. For
        // example, 500 gives "500.0" plus the first suffix, and 2048 with scale 1 gives "2.0" plus
        // the second.
        long currentTimeMillis = System.currentTimeMillis();
        double tempSize = size / 1024;
        // Negative and zero sizes always take this first branch, which ignores scale and uses
        // plain double-to-string concatenation.
        if (tempSize < 1) {
            String str = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1697700650053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        size = tempSize;

        tempSize = size / 1024;
        if (tempSize < 1) {
            // Double.toString gives the shortest decimal form, so 1.15 at scale 1 becomes 1.2 here
            // instead of suffering binary drift.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(size));
            String str = bigDecimal.setScale(scale, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1697700650053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        size = tempSize;

        tempSize = size / 1024;
        if (tempSize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(size));
            String str = bigDecimal.setScale(scale, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1697700650053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        size = tempSize;

        tempSize = size / 1024;
        if (tempSize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(size));
            String str = bigDecimal.setScale(scale, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1697700650053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        size = tempSize;

        // Values still at least 1024 after four divisions land here, using the exact binary value
        // instead of Double.toString. NaN or infinity also reach this line, and the BigDecimal
        // constructor then throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(size);
        String str = bigDecimal.setScale(scale, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String formatNumber(double doubleValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // String.format uses the default locale, so the decimal separator can differ by device.
        // The pattern is decoded again on every call.
        String numStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), doubleValue);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return numStr;
    }

    public static String formatNumber2(double doubleValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same shape as formatNumber but with its own decoded pattern; the only argument passed is
        // the double.
        String numStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), doubleValue);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return numStr;
    }

    public static String formatNumber3(double doubleValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same shape again with a third decoded pattern; locale rules match formatNumber.
        String numStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), doubleValue);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return numStr;
    }
}
