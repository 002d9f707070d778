/*
 * An ad report strategy with fixed priority 7 that passes an ad's eCPM, converted to a decimal, to
 * a callback. Only loaders whose position type is 4 or 6 are reported. For them,
 * ArpuTracker.toDecimal does the conversion and hands the value to a lambda, which logs it and
 * forwards its string form. For a null loader or any other position type, the callback is never
 * called.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

public class EcpmReporter implements AdReportStrategy {
    /**
     * Built once, at class load, and shared by both debug log calls in reportAd.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }

    /**
     * Keeps no reference to the callback it is given. reportAd uses only the callback passed to it
     * directly.
     */
    @Override
    public void setCallback(CountCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAd(AdLoader loader, CountCallback callback) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700650038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Any type other than 4 or 6 falls through with no conversion and no callback.
        int positionType = loader.getPositionType();
        if (positionType == 6 || positionType == 4) {
            // The callback runs whenever toDecimal calls this lambda. It logs the position id and
            // the value, then passes decimalValue.toString() to onResult.
            ArpuTracker.getInstance().toDecimal(loader.getEcpm(), decimalValue -> {
                long callbackStart = System.currentTimeMillis();
                String positionId = loader.getPositionId();
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimalValue.toString());
                callback.onResult(decimalValue.toString());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1697700650038L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
