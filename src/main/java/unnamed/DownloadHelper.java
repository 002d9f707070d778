/*
 * Downloads files through the system DownloadManager, passes each finished file to
 * AppUtils2.installApk, and can launch the package once an install broadcast names it.
 * downloadAsync runs enqueueDownload on a new thread, which maps the download id to the package
 * name in nameById and adds the package to downloadNames and, when auto-launch is wanted, to
 * autoInstallNames. Two receivers registered in the constructor consume this state: the completion
 * receiver removes the package from downloadNames, the install receiver launches it and removes it
 * from autoInstallNames. When both lists are empty the receivers are unregistered, all state is
 * cleared and the singleton is dropped, so the next getInstance builds and registers a new helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Relative directory under the app's external files dir: the standard Downloads directory name
     * plus a fixed subfolder.
     */
    private static final String downloadDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Application context, so the singleton does not keep an Activity alive.
     */
    private Context context;
    /**
     * Packages with a download in progress; written from the download thread and read by the
     * receivers, hence the synchronized lists.
     */
    private List<String> downloadNames;
    private List<String> autoInstallNames;
    /**
     * Entries are removed only by unregisterReceivers, not when a download completes.
     */
    private ConcurrentHashMap<Long, String> nameById;
    private BroadcastReceiver installReceiver;
    private BroadcastReceiver downloadReceiver;

    private DownloadManager downloadManager;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built helper.
     */
    private static volatile DownloadHelper instance;

    private DownloadHelper(Context context){
        this.context = context.getApplicationContext();
        this.downloadNames = Collections.synchronizedList(new ArrayList<>());
        this.autoInstallNames = Collections.synchronizedList(new ArrayList<>());
        this.nameById = new ConcurrentHashMap<>();
        registerReceivers();
    }

    private void unregisterIfIdle(){
        if (downloadNames.isEmpty() && autoInstallNames.isEmpty()) {
            unregisterReceivers();
        }
    }

    /**
     * After teardown instance is null, so a second call does nothing.
     */
    public static void release(){
        if (instance != null){
            instance.unregisterReceivers();
        }
    }

    /**
     * The context matters only on the call that creates the helper; later calls ignore it.
     */
    public static DownloadHelper getInstance(Context context){
        if(instance == null){
            synchronized (DownloadHelper.class){
                if(instance == null){
                    instance = new DownloadHelper(context);
                }
            }
        }

        return instance;
    }

    private void registerReceivers(){
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    // The scheme-specific part of the broadcast data is taken as the package name.
                    String pkgName = intent.getData().getSchemeSpecificPart();
                    // Only packages queued with autoInstall are launched; others are ignored.
                    if (autoInstallNames.contains(pkgName)){
                        AppUtils2.launchApp(context, pkgName);
                        autoInstallNames.remove(pkgName);
                        unregisterIfIdle();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(installReceiver, intentFilter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    // -1 when the extra is missing.
                    long downId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downId);
                    String fileName = null;
                    Cursor cursor = null;
                    // A failed query is printed and leaves fileName null, so no install happens
                    // but the bookkeeping below still runs.
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()){
                            fileName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        if(cursor != null){
                            cursor.close();
                        }
                    }
                    if(fileName != null){
                        AppUtils2.installApk(DownloadHelper.this.context, new java.io.File(fileName));
                    }
                    // Null for an id enqueued without a package name or not by this helper;
                    // removing null leaves the list unchanged.
                    String name = DownloadHelper.this.nameById.get(downId);
                    DownloadHelper.this.downloadNames.remove(name);
                    DownloadHelper.this.unregisterIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
    }

    /**
     * A reference kept from before this call no longer receives broadcasts; getInstance creates
     * and registers a fresh helper.
     */
    private void unregisterReceivers(){
        context.unregisterReceiver(installReceiver);
        context.unregisterReceiver(downloadReceiver);
        downloadNames.clear();
        autoInstallNames.clear();
        nameById.clear();
        instance = null;
    }

    private void enqueueDownload(String name, String url, String pkgName, boolean autoInstall){
        if(downloadManager == null){
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // Without a name, the current time in milliseconds becomes the file name.
            String apkName = name == null ? String.valueOf(System.currentTimeMillis()) :  name;
            if(!apkName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                apkName += (StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            File file = context.getExternalFilesDir(downloadDirectory + File.separator + apkName);
            // Clears whatever already exists at the target path before the new download is
            // enqueued.
            if(file.exists()){
                file.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDirectory, apkName);
            request.setDescription((name != null ? name : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long id = downloadManager.enqueue(request);
            // Without a package name the download is enqueued but not tracked, so nothing is
            // removed or launched for it later.
            if(!TextUtils.isEmpty(pkgName)){
                this.nameById.put(id, pkgName);
                this.downloadNames.add(pkgName);
                if(autoInstall){
                    this.autoInstallNames.add(pkgName);
                }
            }
        } catch (Exception e) {
            // Any failure, such as the Request constructor rejecting a non-HTTP(S) URI, becomes a
            // toast posted to the main looper, because this runs on the thread started by
            // downloadAsync.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(DownloadHelper.this.context, name + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Returns at once; each call starts its own thread for the enqueue and its tracking.
     */
    public void downloadAsync(final String name, final String url, final String pkgName, final boolean autoInstall){
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name, url, pkgName, autoInstall);
            }
        }).start();
    }
}
