/*
 * Contract that decides, for each View, whether it is a target and whether it is ignored.
 */
package unnamed;

import android.view.View;

/**
 * View过滤器
 */
public interface ViewFilter {

    boolean isTargetView(View view);

    boolean isIgnoredView(View view);
}
