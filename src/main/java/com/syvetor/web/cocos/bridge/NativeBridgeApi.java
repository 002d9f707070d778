/*
 * Static handlers that read parameters from a JSONObject, act on the device or app, and hand
 * results back either as a returned JSON string or through a ProgressCallback, where
 * setProgressData carries intermediate updates and complete carries the final answer. Downloads go
 * through the DownloadManager2 singleton, with getDownloadedList later finding the saved files by
 * the same owner and version-name keys that downloadFile used. The class keeps no state of its
 * own, so callers of showLoading must hold the returned dialog and pass it back to showLoading or
 * dismissLoading.
 */
package com.syvetor.web.cocos.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.CallbackNotifier;
import com.syvetor.basis.net.download.update.DefaultDownloadListener;
import com.syvetor.basis.net.download.update.DefaultErrorListener;
import com.syvetor.basis.net.download.update.DefaultNotifier;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;
import com.syvetor.basis.net.download.update.UpdateHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils;
import com.syvetor.basis.utils.EncryptUtils;
import com.syvetor.basis.utils.DensityUtils;
import com.syvetor.basis.utils.FileUtils;
import com.syvetor.basis.utils.ScreenUtils;
import com.syvetor.basis.utils.TopActivityHolder;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DownloadListener;
import unnamed.DownloadManager2;
import unnamed.JsonCacheUtil;
import unnamed.MainThreadRunner;
import unnamed.ProgressCallback;
import unnamed.ThreadPoolManager;
import unnamed.UpdateBuilder;
import unnamed.UpdateInfo;


/**
 * 桥方法实现
 */
public final class NativeBridgeApi {

    /**
     * Gets the connectivity service by a decoded service name and returns its active network, or
     * null when the service or an active network is absent.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null == cm) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    /**
     * Reads the ConnectivityManager.TYPE_ETHERNET entry and counts it as up when it is connected
     * or connecting. A null service, info or state each gives false. getNetworkType checks this
     * first and reports its own label before looking at the active network.
     */
    public static boolean isMobileNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) {
            return false;
        }
        NetworkInfo.State state = networkInfo.getState();

        if (state == null) {
            return false;
        }
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * Fills an UpdateInfo from data and starts it on the DownloadManager2 singleton. The force
     * flag defaults to false and the url to an empty string, which is not checked here. A missing
     * version name becomes the current time in milliseconds as text, so each such call gets a
     * distinct name.
     */
    public static void startAppUpdate(JSONObject data) {
        boolean isForce = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String versionName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setForceUpdate(isForce);
        updateInfo.setUrl(url);
        updateInfo.setVersionName(versionName);
        UpdateBuilder updateBuilder = UpdateBuilder.create();
        updateBuilder.setDownloadListener(new DefaultDownloadListener());
        // The default notifier is attached only to an update that is not forced.
        if (!isForce) {
            updateBuilder.setNotifier(new DefaultNotifier());
        }
        updateBuilder.setCheckListener(new NotificationInstallCreator());
        updateBuilder.setErrorListener(new DefaultErrorListener());
        DownloadManager2 downloadManager2 = DownloadManager2.getInstance();
        downloadManager2.start(updateInfo, updateBuilder);
    }

    /**
     * 用于后台下载，该函数不调起更新弹窗，不自动安装，但会走下载、文件保存的标准流程
     */
    public static void downloadFile(JSONObject data, ProgressCallback handler) {
        // The version name defaults to the url itself. getDownloadedList falls back the same way,
        // so both derive the same file name from UpdateHelper.getFileName. The owner selects the
        // download directory through UpdateHelper.
        String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String versionName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String owner = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With an empty url nothing starts and the handler is never called, so the caller gets no
        // reply at all.
        if (!TextUtils.isEmpty(url)) {
            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.setForceUpdate(false);
            updateInfo.setUrl(url);
            updateInfo.setVersionName(versionName);

            UpdateBuilder updateBuilder = UpdateBuilder.create();
            updateBuilder.setDownloadListener(new UpdateHelper(owner));
            updateBuilder.setErrorListener(new DefaultErrorListener());
            // Each download event becomes a JSON message with a numeric stage: 0 on start and 1 on
            // progress go through setProgressData, while 2 on completion and -1 on error go
            // through complete, which ends the exchange.
            updateBuilder.setNotifier(new CallbackNotifier(new DownloadListener() {
                @Override
                public void onProgress(long current, long total) {
                    JSONObject progressData = new JSONObject();
                    // The long values are cast to double before dividing, so 512 of 2048 gives
                    // 0.25 and the formatted text is built from 25.0. A ratio above 1, from
                    // current exceeding total or a positive current over a zero total (Infinity),
                    // uses a fixed text instead.
                    double divider = (double) current / total;
                    String progressText;
                    if (divider > 1d) {
                        progressText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        progressText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), divider * 100d) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    try {
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progressText);
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Progress goes through setProgressData rather than complete, so the handler
                    // stays open for further updates.
                    handler.setProgressData(progressData.toString());
                }

                @Override
                public void onError(Throwable throwable) {
                    JSONObject errorData = new JSONObject();
                    try {
                        errorData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A failure is reported with stage -1 and no other detail from the throwable.
                    handler.complete(errorData.toString());
                }

                @Override
                public void onComplete(File file) {
                    JSONObject progressData = new JSONObject();
                    try {
                        // Stage 2 is sent without the file path, so the caller finds the file
                        // later through getDownloadedList.
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.complete(progressData.toString());
                }

                @Override
                public void onDownloadStart() {
                    JSONObject progressData = new JSONObject();
                    try {
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.setProgressData(progressData.toString());
                }
            }));

            DownloadManager2 downloadManager2 = DownloadManager2.getInstance();
            downloadManager2.start(updateInfo, updateBuilder);
        }
    }

    /**
     * Takes an array of entries shaped like downloadFile's input and returns, through complete,
     * those whose files are already on disk, wrapped in one object under one key. A missing array
     * means no callback.
     */
    public static void getDownloadedList(JSONObject data, ProgressCallback handler) {
        JSONArray array = data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null != array) {
            final int len = array.length();
            // The scan runs on a pool thread, so complete is invoked from that thread. Any
            // exception, such as an array element that is not an object, abandons the whole scan
            // and the handler is never called.
            ThreadPoolManager.getInstance().execute(() -> {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < len; i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String url = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        String versionName = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        String owner = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        File dir = UpdateHelper.getDownloadDir(owner);
                        // listFiles returns null when the directory does not exist or is not a
                        // directory, and the entry is then skipped.
                        File[] fileArray = dir.listFiles();
                        if (fileArray != null) {
                            for (File file : fileArray) {
                                String fileName = file.getName();
                                // A name match must also be a plain file and must pass
                                // FileUtils.hasFile before the original entry object is added to
                                // the result.
                                if (fileName.equals(UpdateHelper.getFileName(versionName)) && !file.isDirectory()) {
                                    if (FileUtils.hasFile(AppContext.getContext(), file.getAbsolutePath())) {
                                        jsonArray.put(obj);
                                    }
                                    // The loop stops at the first name match whether or not
                                    // hasFile accepted it, since names in one directory are
                                    // unique.
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
                    handler.complete(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 获取h5存储的缓存
     */
    public static String getCache(JSONObject data) {
        return JsonCacheUtil.getCachedValue(data);
    }

    /**
     * Starts from a decoded default label. When connected, it checks the mobile test above, then
     * the active network's type: Wi-Fi, mobile by subtype, or one label for any other type. If the
     * active network is null or unavailable, the default label stays. The result is wrapped in a
     * JSON object under one key.
     */
    public static String getNetworkType() {
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            if (isMobileNetworkConnected()) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo network = getActiveNetworkInfo();
                if (network != null && network.isAvailable()) {
                    if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // The raw subtype numbers are split into four fixed groups, each mapped to
                        // its own label. The order of the cases has no effect.
                        switch (network.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;

                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;

                            case 13:
                            case 18:
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;

                            case 20:
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;

                            default:
                                // Any subtype not listed above is matched by its name,
                                // case-insensitively, against three decoded names. A match gets
                                // one label, and any other name gets another.
                                String subTypeName = network.getSubtypeName();
                                if (subTypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || subTypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || subTypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // With no connection the reported type is an empty string.
            type = "";
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Tolerates null, so it is safe to call even when showLoading could not create a dialog.
     */
    public static void dismissLoading(LoadingV2Dialog loading) {
        if (null != loading) {
            loading.dismiss();
        }
    }

    /**
     * Returns false for a null object or an empty name. Otherwise the name is passed unchanged as
     * a path to FileUtils.hasFile.
     */
    public static boolean isFileExist(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String fileName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        return FileUtils.hasFile(AppContext.getContext(), fileName);
    }

    /**
     * The route is parsed as a Uri and sent to ARouter. The callback flag defaults to false when
     * it is absent. A null object or an empty route does nothing.
     */
    public static void openRoute(JSONObject jsonObject, NavCallback navCallback) {
        if (jsonObject == null) {
            return;
        }
        String route = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needCallback = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(route)) {
            return;
        }

        Uri uri = Uri.parse(route);
        try {
            Postcard postcard = ARouter.getInstance().build(uri);
            if (needCallback) {
                // Navigation with a callback passes a null context, so ARouter chooses the context
                // to start from.
                postcard.navigation(null, navCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts the activity's width in pixels to density-independent pixels.
     */
    public static double getWidthDp(Activity currentActivity) {
        return DensityUtils.pxToDp(ScreenUtils.getWidthPx(currentActivity));
    }

    /**
     * Calls complete once, synchronously on the caller's thread, with a JSON object holding the
     * installed flag. A missing package name is passed on as an empty string.
     */
    public static void isPackageInstalled(Context context, JSONObject data, ProgressCallback handler) {
        String packageName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject obj = new JSONObject();
        try {
            if (AppUtils.isInstalled(context, packageName)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(obj.toString());
    }

    /**
     * 移除底层缓存
     */
    public static void removeCache(JSONObject data) {
        // Delegates entirely to JsonCacheUtil.
        JsonCacheUtil.removeCachedValue(data);
    }

    /**
     * 写入时间戳后加密，并以 Base64 返回；失败时返回原始 JSON
     */
    public static String encryptJson(JSONObject data) {
        // The put adds a timestamp field to the caller's own object, which changes it for any
        // later use by the caller. The text is then encrypted with mode argument 3 and
        // Base64-encoded without line breaks, so the output is ASCII and the UTF-8 decoding loses
        // nothing.
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] key = data.toString().getBytes();
            byte[] encode = EncryptUtils.encrypt(key, 3);
            return new String(Base64.encode(encode, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback is the plain JSON text, which still contains the timestamp if the put
        // succeeded before the failure.
        return data.toString();
    }

    /**
     * Returns whatever JsonCacheUtil reports for the write.
     */
    public static boolean saveCache(JSONObject data) {
        return JsonCacheUtil.putCachedValue(data);
    }

    /**
     * Reuses the given dialog if there is one. Otherwise it builds a new dialog on the context's
     * activity or the top activity, and returns null without showing anything if neither exists.
     * Passing null on every call builds a new dialog each time, and any earlier dialog stays open.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingV2Dialog, JSONObject data) {
        if (null == loadingV2Dialog) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            /*
             * 只有context不是activity时，才试图获取栈顶
             */
            if (activity == null) {
                activity = TopActivityHolder.getInstance().getTopActivity();
            }
            if (null != activity) {
                loadingV2Dialog = new LoadingV2Dialog(activity);
            }
        }

        if (null != loadingV2Dialog) {
            // A null data object leaves the image url and cancelable setting as they were. A
            // present one resets them to the given values, which default to an empty url and not
            // cancelable.
            if (null != data) {
                String imageUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean closeable = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loadingV2Dialog.setImageUrl(imageUrl);
                loadingV2Dialog.setCancelable(closeable);
            }
            loadingV2Dialog.show();
        }

        return loadingV2Dialog;
    }

    public static void checkLogin(Context context, ProgressCallback handler) {
        // The handler receives an empty JSON object "{}" only when the login service runs this
        // callback. The service decides when that happens.
        ComponentManager.Companion.getInstance().getLoginService().checkLogin(context, () -> {
            JSONObject loginData = new JSONObject();
            handler.complete(loginData.toString());
        });
    }

    /**
     * A null object or an empty message shows nothing. Otherwise the toast is posted to the main
     * thread, so callers on any thread can use it.
     */
    public static void showToast(JSONObject data) {
        if (null == data) {
            return;
        }

        String msg = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        MainThreadRunner.post(() -> {
            ToastUtils.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Serializes the user service's current user object with fastjson.
     */
    public static String getUserInfoJson() {
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserService().getUserInfo());
    }

    public static void vibrate(JSONObject data) {
        // The duration defaults to 500 milliseconds. The vibrator service is fetched by a decoded
        // name, and devices without a vibrator are skipped.
        int duration = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }
    }
}
