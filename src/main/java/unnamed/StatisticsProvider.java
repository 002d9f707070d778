/*
 * Supplies an IStatistics implementation; each createStatistics call builds a separate
 * NoopStatistics instance from a null argument.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class StatisticsProvider {
    public com.telmeno.core.statistics.support.IStatistics createStatistics() {
        long startTime = System.currentTimeMillis();
        NoopStatistics statistics = new NoopStatistics(null);
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }
}
