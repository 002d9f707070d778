/*
 * Reads the package name and that package's versionName from the SDK's stored context into a
 * two-key JSON object.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.telmeno.core.adcore.core.AdConfig2;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's package and version, as the stats payloads carry them. */
public class AppInfoProvider {
    /**
     * Callers must handle both checked exceptions, including NameNotFoundException if the package
     * manager cannot resolve the package.
     */
    public static JSONObject getAppInfo() throws JSONException, PackageManager.NameNotFoundException {
        Context context = AdConfig2.getContext();
        return new JSONObject().put("package", context.getPackageName())
                .put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    }
}
