/*
 * Callback pair telling a caller whether app initialisation was prepared or failed.
 */
package unnamed;

import android.content.Context;

public interface AppInitListener {

    void onPrepared(Context context, ResultCallback2 callback);

    void onFailed(Context context,ResultCallback2 callback);

}
