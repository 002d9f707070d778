package unnamed;

import android.content.Context;

import com.telmeno.core.statistics.support.IStatistics;

/** A statistics that does nothing. */
public class NoopStatistics implements IStatistics {
    public NoopStatistics(Context context) {
    }
}
