/*
 * Contract for creating a DeviceIdListener from a context and AdRequestConfig.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface NativeAdFactory {
    @NonNull
    DeviceIdListener create(@NonNull Context context, @NonNull AdRequestConfig config);
}
