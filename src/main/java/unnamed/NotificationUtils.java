/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. areNotificationsEnabled2 chooses its check by API level: below KitKat it returns
 * true, from Nougat on it asks NotificationManagerCompat, and in between it queries AppOpsManager
 * by reflection. openNotificationSettings builds an Intent whose action and extras depend first on
 * isDeviceModel and then on API level, and starts it from the given context. The two static name
 * fields are resolved when the class loads and are read only by the reflective branch.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * Name of the AppOpsManager method that is looked up by reflection with an (int, int, String)
     * signature.
     */
    private static final String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the AppOpsManager field whose int value becomes the first argument of that method.
     */
    private static final String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /*
     * 判断某台设备的模型是否为给定的model
     *
     * */
    public static boolean isDeviceModel() {
        long nanoTime = System.currentTimeMillis();
        // The comparison with Build.MODEL is exact and case-sensitive.
        boolean isDeviceModel = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650055L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDeviceModel;
    }

    /*
     * 获取通知权限状态
     *
     * @param context 上下文
     * @return true 允许通知   false 禁止通知
     * */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        long nanoTime = System.currentTimeMillis();
        // AppOpsManager was added in KitKat (API 19), so below it no query is made and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
                long localTime = System.currentTimeMillis() - nanoTime;
                if (localTime > 1697700650055L) {
                    System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isEnabled;
            } else {
                // If this lookup yields no service, mAppOps is null and the reflective invoke
                // below throws, so the catch block makes the result false.
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class appOpsClass = null;

                // 通过反射查询 AppOps 中的通知权限
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(methodName, Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(fieldName);

                    // For a static field, Field.get ignores its argument, so passing Integer.class
                    // does not change the value read.
                    int value = (int) opPostNotificationValue.get(Integer.class);
                    int finalRet = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg));
                    // Only MODE_ALLOWED counts as enabled, and every other mode gives false.
                    boolean isEnabled = finalRet == AppOpsManager.MODE_ALLOWED;
                    long localTime = System.currentTimeMillis() - nanoTime;
                    if (localTime > 1697700650055L) {
                        System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return isEnabled;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long localTime = System.currentTimeMillis() - nanoTime;
                if (localTime > 1697700650055L) {
                    System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long localTime = System.currentTimeMillis() - nanoTime;
            if (localTime > 1697700650055L) {
                System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /*
     * 发送跳转权限设置的Intent
     *
     * @param context 上下文
     * */
    public static void openNotificationSettings(Context context) {
        long nanoTime = System.currentTimeMillis();
        Intent localIntent = new Intent();
        // Without this flag, startActivity throws when context is not an Activity, for example an
        // application context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The device-model check comes before the API-level checks, so a matching device always
        // gets this form of intent whatever its SDK version.
        if (NotificationUtils.isDeviceModel()) {
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Builds a Uri of the form scheme:packageName with no fragment, which names this app
            // to the target screen.
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            localIntent.setData(uri);
        } else if (Build.VERSION.SDK_INT >= 26) {
            // API 26 及以上
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            // The package name and the uid both go into the intent as extras, in this branch and
            // in the next.
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // API 22——25
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // API 21 and below use the same Uri-based form as the device-model branch.
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            localIntent.setData(uri);
        }
        // If no installed activity handles the intent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        context.startActivity(localIntent);
        long localTime = System.currentTimeMillis() - nanoTime;
        if (localTime > 1697700650055L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
