/*
 * Callback that receives a non-null UpdateEvent through onUpdate.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface UpdateListener {

        void onUpdate(@NonNull UpdateEvent event);
    }
