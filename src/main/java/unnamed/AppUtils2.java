/*
 * Gathers static Android helpers for querying packages (icons, labels, versions, launch intents,
 * install state) and for starting install, market, settings and URI activities, plus a layered
 * lookup of the current process name. installApk chains createInstallIntent into
 * startActivitySafely, and the two market-page helpers try one URI and then a fallback, each
 * started through startActivitySafely. Every method records System.currentTimeMillis on entry and,
 * on each exit path, prints the elapsed milliseconds with a decoded suffix only past a fixed
 * limit. Action names, URI prefixes and other string constants come from StringDecoder.decode. The
 * one piece of shared state is firstInstallTimeCache, which getFirstInstallTime fills lazily.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import com.syvetor.basis.utils.LogUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2 {
  /**
   * Zero means "not loaded yet". A failed lookup in getFirstInstallTime leaves it at zero, so the
   * next call queries the PackageManager again instead of caching the failure.
   */
  private static long firstInstallTimeCache;


  /**
   * Returns true when startActivity returns without throwing and false when it throws any
   * Exception, which is printed. A true result only means the framework accepted the intent, not
   * that the target activity did anything with it.
   */
  public static boolean startActivitySafely(Context context, Intent intent) {
    long startTime = System.currentTimeMillis();
    try {
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Always returns an intent. Its data and MIME type are set only when context is non-null and
   * file is an existing regular file; otherwise it carries just the action and flags. Because of
   * the short-circuit, a null context skips the file checks, but with a non-null context the file
   * must not be null.
   */
  public static Intent createInstallIntent(Context context, File file) {
    long startTime = System.currentTimeMillis();
    Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // 268435457 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus FLAG_GRANT_READ_URI_PERMISSION (0x1).
    // NEW_TASK lets installApk start it from the application context, and the grant lets the
    // installer read a content URI.
    i.setFlags(268435457);
    long elapsed;
    if (context != null && file.exists() && file.isFile()) {
      Uri apkUri;
      if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
        String authority = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        apkUri = FileProvider.getUriForFile(context, authority, file);
      }
      else {
        apkUri = Uri.fromFile(file);
      }

      i.setDataAndType(apkUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    else {
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    return i;
  }

  /**
   * Returns null for a null context. Otherwise it returns a list that may be empty, holding the
   * package names without ApplicationInfo.FLAG_SYSTEM (bit 1), so updated system apps, which keep
   * that flag, are excluded. Which packages appear at all depends on the package visibility the
   * platform grants this app.
   */
  public static List<String> getNonSystemPackageNames(Context context) {
    long startTime = System.currentTimeMillis();
    List<String> list = null;
    if (context != null) {
      List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
      list = new ArrayList<>();
      for (PackageInfo packageInfo : installedPackages) {
        if ((packageInfo.applicationInfo.flags & 1) == 0) {
          list.add(packageInfo.packageName);
        }
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    else {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return list;
  }

  /**
   * Returns null when either argument is null. Exceptions or memory errors from loadIcon are not
   * caught here, unlike getPackageIcon.
   */
  public static Drawable getAppIcon(Context context, ApplicationInfo info) {
    long elapsed;
    Drawable result;
    long startTime = System.currentTimeMillis();
    if (context != null && info != null) {
      result = info.loadIcon(context.getPackageManager());
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    else {
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      result = null;
    }

    return result;
  }

  /**
   * Looks up the ApplicationInfo by name and loads its icon. An unknown package
   * (NameNotFoundException) or any other Exception is printed and yields null. An OutOfMemoryError
   * while decoding a large icon is also turned into null instead of propagating.
   */
  public static Drawable getPackageIcon(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    if (context != null && packageName != null) {
      Drawable icon;
      try {
        PackageManager packageManager = context.getPackageManager();
        icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
      }
      catch (Exception e) {
        e.printStackTrace();
        icon = null;
      }
      catch (OutOfMemoryError e) {
        icon = null;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return icon;
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Returns the raw icon resource id from the target package's manifest. That id is only
   * meaningful with that package's Resources, not this app's. The result is 0 for null input, an
   * unknown package, a caught error, or an app that declares no icon.
   */
  public static int getPackageIconResId(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    if (context != null && packageName != null) {
      int iconResId;
      try {
        iconResId = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
      }
      catch (Exception e) {
        e.printStackTrace();
        iconResId = 0;
      }
      catch (OutOfMemoryError e) {
        iconResId = 0;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return iconResId;
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return 0;
  }

  /**
   * Never returns null. Null input or a null label both give "", and otherwise the CharSequence
   * from loadLabel is converted to a String.
   */
  public static String getAppLabel(Context context, ApplicationInfo info) {
    long elapsed;
    String result;
    String label = "";
    long startTime = System.currentTimeMillis();
    if (context != null && info != null) {
      CharSequence sequence = info.loadLabel(context.getPackageManager());
      label = sequence == null ? "" : sequence.toString();
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      result = label;
    }
    else {
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      result = "";
    }

    return result;
  }

  /**
   * Has no null checks of its own. A null context, a null or unknown package name, or any other
   * Exception is printed and leaves the "" default as the result.
   */
  public static String getPackageLabel(Context context, String packageName) {
    String label = "";
    long startTime = System.currentTimeMillis();
    try {
      PackageManager packageManager = context.getPackageManager();
      label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return label;
  }

  /**
   * Returns the int versionCode of the package, or 0 after printing any Exception, including a
   * null context or an unknown package.
   */
  public static int getVersionCode(Context context, String packageName) {
    int versionCode = 0;
    long startTime = System.currentTimeMillis();
    try {
      versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return versionCode;
  }

  /**
   * Returns "" when the lookup throws. It can still return null, because a package that declares
   * no versionName has a null PackageInfo.versionName.
   */
  public static String getVersionName(Context context, String packageName) {
    String result;
    String fallback = "";
    long startTime = System.currentTimeMillis();
    try {
      result = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
    }
    catch (Exception e) {
      e.printStackTrace();
      result = fallback;
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  /**
   * Resolves the icon of a specific activity rather than the whole application. A component the
   * PackageManager does not know throws NameNotFoundException, which becomes null, as does an
   * OutOfMemoryError.
   */
  public static Drawable getActivityIcon2(Context context, ComponentName component) {
    long elapsed;
    long startTime = System.currentTimeMillis();
    if (context != null && component != null) {
      Drawable icon;
      try {
        icon = context.getPackageManager().getActivityIcon(component);
      }
      catch (Exception e) {
        e.printStackTrace();
        icon = null;
      }
      catch (OutOfMemoryError e) {
        icon = null;
      }

      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return icon;
    }
    else {
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
  }

  /**
   * Tries sources in order and returns the first usable name: Application.getProcessName on API
   * 28+, then a file whose path wraps this process's pid between two decoded strings, then a scan
   * of ActivityManager's running processes for the same pid. The reflective getCurrentProcessName
   * is reached only when getRunningAppProcesses returns null. A non-null list with no matching pid
   * returns null without trying reflection.
   */
  public static String getProcessName(Context context) {
    long startTime = System.currentTimeMillis();
    // An empty result on API 28+ is not returned; it falls through to the other sources.
    if (Build.VERSION.SDK_INT >= 28) {
      String processName = Application.getProcessName();
      if (!TextUtils.isEmpty(processName)) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650683L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return processName;
      }
    }

    // Fall back to reading the name from a file, then to ActivityManager, then to reflection.
    try {
      BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
      // If the file is empty, readLine returns null and trim throws. The catch below handles that
      // the same as a missing file, moving on to ActivityManager.
      String processName = reader.readLine().trim();
      reader.close();
      if (!TextUtils.isEmpty(processName)) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650683L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return processName;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    int myPid = android.os.Process.myPid();
    // Unlike the earlier steps, this one needs a non-null context. A null context throws here and
    // is not caught.
    List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
    if (processes != null) {
      for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
        if (processInfo.pid == myPid) {
          String processName = processInfo.processName;
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1697700650683L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return processName;
        }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
    }

    String processName = AppUtils2.getCurrentProcessName();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return processName;
  }

  /**
   * Loads a class by decoded name without initialising it (the false argument) and invokes one of
   * its declared no-argument methods statically. setAccessible allows a non-public method. Any
   * Throwable, including reflection or access failures, is swallowed, and a non-String result also
   * yields null.
   */
  public static String getCurrentProcessName() {
    long startTime = System.currentTimeMillis();
    String processName = null;
    try {
      Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
      method.setAccessible(true);
      Object result = method.invoke(null);
      if (result instanceof String) {
        processName = (String) result;
      }
    }
    catch (Throwable ignored) {
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return processName;
  }

  /**
   * Returns null when either argument is null or when the package has no activity that
   * getLaunchIntentForPackage can resolve.
   */
  public static Intent getLaunchIntent(String packageName, Context context) {
    long elapsed;
    Intent launchIntent = null;
    long startTime = System.currentTimeMillis();
    if (packageName != null && context != null) {
      launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    else {
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    return launchIntent;
  }

  /**
   * Returns the external storage root only when the current storage state equals the decoded state
   * string, ignoring case. In every other state the result is null.
   */
  public static String getExternalStoragePath() {
    long elapsed;
    long startTime = System.currentTimeMillis();
    String path = null;
    if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      path = Environment.getExternalStorageDirectory().toString();
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return path;
    }

    elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return path;
  }

  /**
   * The first successful call reads this package's firstInstallTime, logs it together with
   * lastUpdateTime, and stores it in firstInstallTimeCache. For example, if the lookup yields
   * 1500, later calls return 1500 straight from the cache without touching the PackageManager. The
   * context must be non-null when the cache is empty.
   */
  public static long getFirstInstallTime(Context context) {
    long result;
    long startTime = System.currentTimeMillis();
    long cached = AppUtils2.firstInstallTimeCache;
    if (cached != 0L) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return cached;
    }

    PackageManager packageManager = context.getPackageManager();
    try {
      PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
      long firstInstallTime = info.firstInstallTime;
      LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.lastUpdateTime);
      AppUtils2.firstInstallTimeCache = firstInstallTime;
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // Reading the field rather than a local makes a failed lookup return the cache's current
    // value, which is 0 before any successful call.
    result = AppUtils2.firstInstallTimeCache;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  /**
   * Returns false for a null uri or when startActivity throws; true means the start call
   * completed. The flag 268435456 is FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs in
   * order to start an activity.
   */
  public static boolean openUri(Context context, String uri) {
    boolean opened = false;
    long startTime = System.currentTimeMillis();
    if (uri == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }

    Uri parsedUri = Uri.parse(uri);
    if (parsedUri != null) {
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parsedUri);
      intent.setFlags(268435456);
      try {
        context.startActivity(intent);
        opened = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return opened;
  }

  /**
   * If the decoded permission is held (0 is PERMISSION_GRANTED), it starts an activity for a
   * decoded action, without catching a missing handler. Otherwise, only an Activity context can
   * request permissions, and the result arrives in its onRequestPermissionsResult with request
   * code 1001. A non-Activity context without the permission does nothing.
   */
  public static void requestStoragePermission(Context context) {
    long startTime = System.currentTimeMillis();
    Intent intent;
    if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
      intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      intent.addFlags(268435456);
      context.startActivity(intent);
    }
    else if (context instanceof Activity) {
      ActivityCompat.requestPermissions(((Activity) context), new String[]{}, 1001);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Builds a URI from a decoded prefix plus packageName and starts it only if resolveActivity
   * finds a handler. If none exists, it retries the same action with a second decoded prefix. If
   * neither resolves, nothing is started, and the boolean from startActivitySafely is discarded
   * either way.
   */
  public static void openAppMarketPage(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
    Intent intent = (new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
    intent.setData(uri);
    intent.setFlags(268435456);
    ComponentName resolved = intent.resolveActivity(context.getPackageManager());
    if (resolved != null) {
      startActivitySafely(context, intent);
    } else {
      intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
      intent.setFlags(268435456);
      ComponentName fallbackResolved = intent.resolveActivity(context.getPackageManager());
      if (fallbackResolved != null) {
        startActivitySafely(context, intent);
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Uses the application context, which works because createInstallIntent already set
   * FLAG_ACTIVITY_NEW_TASK. The result only says whether startActivity threw. An intent built from
   * an invalid file, with no data, can still be accepted and report true.
   */
  public static boolean installApk(Context context, File file) {
    long startTime = System.currentTimeMillis();
    Intent intent = createInstallIntent(context, file);
    boolean res = startActivitySafely(context.getApplicationContext(), intent);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return res;
  }

  /**
   * Same primary-then-fallback resolution as openAppMarketPage, but for this app's own package
   * name.
   */
  public static void openOwnAppMarketPage(Context context) {
    long startTime = System.currentTimeMillis();
    Uri marketUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    intent.setData(marketUri);
    intent.setFlags(268435456);
    ComponentName resolved = intent.resolveActivity(context.getPackageManager());
    if (resolved != null) {
      startActivitySafely(context, intent);
    } else {
      intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
      intent.setFlags(268435456);
      ComponentName fallbackResolved = intent.resolveActivity(context.getPackageManager());
      if (fallbackResolved != null) {
        startActivitySafely(context, intent);
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Calls startActivity directly, so an ActivityNotFoundException or other failure propagates to
   * the caller. In launchActivityByAction, the same kind of failure is swallowed by
   * startActivitySafely.
   */
  public static void launchSettingsActivity(Context context) {
    long startTime = System.currentTimeMillis();
    Intent settingIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    settingIntent.addFlags(268435456);
    context.startActivity(settingIntent);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  public static void launchActivityByAction(Context context) {
    long startTime = System.currentTimeMillis();
    Intent showIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    showIntent.setFlags(268435456);
    startActivitySafely(context, showIntent);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Uses an explicit component intent, so queryIntentActivities returns a non-empty list only when
   * the PackageManager knows an activity with exactly that package and class. Null input or any
   * Exception from the query gives false.
   */
  public static boolean isActivityResolvable(Context context, ComponentName component) {
    long elapsed;
    long startTime = System.currentTimeMillis();
    if (context != null && component != null) {
      boolean resolvable;
      try {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        intent.setComponent(component);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        resolvable = list != null && !list.isEmpty();
      }
      catch (Exception e) {
        e.printStackTrace();
        resolvable = false;
      }

      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return resolvable;
    }

    elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return false;
  }

  /**
   * getPackageInfo throws NameNotFoundException for an absent package. That exception is ignored
   * here, leaving packageInfo null and the result false. On newer API levels, packages outside
   * this app's visibility also look absent.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    boolean installed = false;
    if (context != null && packageName != null) {
      PackageInfo packageInfo = null;
      try {
        PackageManager packageManager = context.getPackageManager();
        packageInfo = packageManager.getPackageInfo(packageName, 0);
      }
      catch (Exception ignored) {
      }

      if (packageInfo != null) {
        installed = true;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1697700650683L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return installed;
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return false;
  }

  /**
   * Reports whether any activity resolves the decoded action with the decoded URI. This tells
   * callers such as the market-page helpers whether a handler exists, before they start one. The
   * context must be non-null.
   */
  public static boolean hasMarketApp(Context context) {
    long startTime = System.currentTimeMillis();
    Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
    PackageManager packageManager = context.getPackageManager();
    boolean found = intent.resolveActivity(packageManager) != null;

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return found;
  }

  /**
   * Returns false when the lookup or startActivity throws, which covers a null context and a
   * failed start. Unlike getLaunchIntent, a null launch intent is passed straight to
   * startActivity, and its failure is reported through the same catch.
   */
  public static boolean launchApp(Context context, String packageName) {
    boolean launched = true;
    long startTime = System.currentTimeMillis();
    try {
      PackageManager packageManager = context.getPackageManager();
      Intent intent = packageManager.getLaunchIntentForPackage(packageName);
      context.startActivity(intent);
    }
    catch (Exception e) {
      e.printStackTrace();
      launched = false;
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1697700650683L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return launched;
  }
}
