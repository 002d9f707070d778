/*
 * Base for loaders that take a context, a path and update info.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractLoader {

    public abstract void load(Context context, String path, UpdateInfo updateInfo);

}
