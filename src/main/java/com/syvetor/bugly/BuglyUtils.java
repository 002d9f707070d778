/*
 * Helpers around the Bugly CrashReport library. initBugly builds a UserStrategy from device and
 * version values supplied by the caller. It allows uploads only when the process name from
 * readProcessName is missing or equals the package name, and it routes crash callbacks to a
 * CrashExtraProvider. The other methods forward to CrashReport to post caught exceptions or force
 * test crashes.
 */
package com.syvetor.bugly;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class BuglyUtils {
    /**
     * Returns the installed versionName. It returns "" when the package is not found, and null if
     * the platform returns no PackageInfo.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if(packageInfo == null)
                return null;
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens a path made of a decoded prefix, the pid and a decoded suffix, and reads only its
     * first line. A non-empty result is trimmed. Any Throwable yields null, and the reader is
     * closed in every case.
     */
    public static String readProcessName(int pid) {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName))
                processName = processName.trim();
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }



    public static void initBugly(final Context context, String channel, String deviceId, String deviceModel, String versionName, String vCode, boolean isDebug, final CrashExtraProvider extraProvider) {
        try {
            String packageName = context.getPackageName();
            // 获取当前进程名
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads are allowed when the name could not be read, or when it matches the package
            // name exactly. A process named with a suffix after the package name does not upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(channel);
            // The reported version is versionName and vCode placed into a decoded format string.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, vCode));
            strategy.setAppPackageName(packageName);
            // Runs at crash time and returns whatever map the provider builds. A null
            // extraProvider would throw a NullPointerException inside this callback.
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                           String errorMessage, String errorStack) {
                    return extraProvider.provideExtraInfo(crashType, errorType, errorMessage, errorStack);
                }
            });


            // 初始化Bugly
            CrashReport.initCrashReport(context,
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    isDebug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an exception the app has already handled, without crashing.
     */
    public static void postException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    public interface CrashExtraProvider {
        Map<String, String> provideExtraInfo(int crashType, String errorType, String errorMessage, String errorStack);

    }
}
