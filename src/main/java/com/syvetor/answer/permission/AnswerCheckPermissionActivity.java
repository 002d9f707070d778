/*
 * Shows a permission statement screen, asks for the external-storage permissions and, when needed,
 * the phone-state permission, then closes and reports the outcome through a static callback.
 * requestPermission stores the callback and starts the activity. onCreate either rejects at once,
 * if a denial was recorded in the last day, or hands off to AnswerPermissionRequester. That class
 * calls the annotated handlers directly or through onRequestPermissionsResult. The grant, denial
 * and never-ask-again handlers end in allowAndFinish or rejectAndFinish, which close the screen
 * before invoking the callback. Static helpers let other code check grant status and whether a
 * request is still worth making.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;
import com.syvetor.basis.statistics.StatisticsHelper;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.UserInfoHolder;
import com.syvetor.vipgift.StringDecoder;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityHook;

@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {

    /**
     * Set by requestPermission and read when the screen finishes. Being static, a later
     * requestPermission call replaces an earlier caller's callback, and it is not cleared after
     * use.
     */
    public static PermissionCallback mAnswerPermissionCallback;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHook.beforeCreate(this);
        super.onCreate(savedInstanceState);


        // A denial recorded within the last 24 hours closes the screen before any layout is set,
        // so the user is not asked again that day.
        if(hasDenied()) {
            rejectAndFinish();
        }else {
            setContentView(R.layout.permission_statement);
            TextView permissionStorage = (TextView) findViewById(R.id.permission_storage);
            SpannableString ss = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first 5 characters; setSpan throws if the decoded text is shorter, and the
            // same holds for the 8-character span below.
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0,5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionStorage.setText(ss);
            TextView permissionPhoneState = (TextView) findViewById(R.id.permission_phonestate);
            SpannableString ss2 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ss2.setSpan(new StyleSpan(Typeface.BOLD), 0,8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionPhoneState.setText(ss2);

            // Phone state is skipped on API 29 and above, or when IMEI use is off; its statement
            // is hidden and only storage is requested.
            if(isNotNeedImeiPermission()) {
                permissionPhoneState.setVisibility(View.GONE);
                AnswerPermissionRequester.requestStorageOnly(this);
                StatisticsHelper.reportStoragePermissionRequest();
            }else {
                AnswerPermissionRequester.requestStorageAndPhoneState(AnswerCheckPermissionActivity.this);
                StatisticsHelper.reportStoragePermissionRequest();
                StatisticsHelper.reportPhoneStatePermissionRequest();
            }
        }
    }

    /**
     * Reached when every permission of the combined request is granted, either already at launch
     * or after the system dialog, so both kinds are reported as granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE})
    void checkStorageNeedPermission() {
        //存储权限+去电状态
        StatisticsHelper.reportStoragePermission(true);
        StatisticsHelper.reportPhoneStatePermission(true);
        allowAndFinish();
    }

    /**
     * Proceeds at once instead of showing an explanation, so a rationale case goes straight to the
     * system dialog.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE})
    void onStorageShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE})
    void onStorageDenied() {
        // Records the denial time, so onCreate rejects without asking for the next day. Grant
        // state is then re-read per permission, because the user may have granted only some of
        // them.
        saveDenied();
        StatisticsHelper.reportStoragePermission(AnswerCheckPermissionActivity.hasStoragePermission());
        StatisticsHelper.reportPhoneStatePermission(AnswerCheckPermissionActivity.hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE})
    void onStorageNeverAskAgain() {
        // Unlike onStorageDenied, no denial time is saved here, so hasDenied does not block the
        // next launch.
        StatisticsHelper.reportStoragePermission(AnswerCheckPermissionActivity.hasStoragePermission());
        StatisticsHelper.reportPhoneStatePermission(AnswerCheckPermissionActivity.hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Storage-only counterpart of checkStorageNeedPermission, used when phone state is not
     * requested.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void checkStorageNotPhoneStateNeedPermission() {
        //存储权限
        StatisticsHelper.reportStoragePermission(true);
        allowAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNotPhoneStateDenied() {
        // Saves the denial time as onStorageDenied does, but reports storage as false without
        // re-reading its grant state.
        saveDenied();
        StatisticsHelper.reportStoragePermission(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNotPhoneStateNeverAskAgain() {
        StatisticsHelper.reportStoragePermission(false);
        rejectAndFinish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission result to the dispatcher
        AnswerPermissionRequester.handleRequestResult(this, requestCode, grantResults);
    }

    /**
     * Finishes first and then invokes the callback, so the callback runs while this screen is
     * already closing. Nothing is called if no callback was set.
     */
    public void allowAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onRejected();
        }
    }

    public static boolean hasStoragePermission() {
        // PermissionUtils.isGranted is true only when all of the given permissions are granted.
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPermission(Context context) {
        // Checks two permissions when phone state is not needed and three otherwise, the same
        // split onCreate makes.
        if(isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasPhoneStatePermission() {
        boolean has = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + has);
        return has;
    }

    private static boolean isNotNeedImeiPermission(){
        // A true result here means phone state is not needed: on API 29 or later, or when
        // UserInfoHolder reports IMEI use disabled.
        boolean need = Build.VERSION.SDK_INT >= 29 || !UserInfoHolder.getInstance().isImeiEnabled();
        if(need) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return need;
    }
    public static boolean needRequestPermission(Context context) {
        // True only when permissions are missing and no denial falls within the last day. For
        // example, a denial 30 hours ago with storage still missing gives true.
        boolean hasPermission = AnswerCheckPermissionActivity.hasPermission(context) || AnswerCheckPermissionActivity.hasDenied();
        return !hasPermission;
    }

    private static boolean hasDenied() {
        long lastDenyTime = PreferenceHelper.getInstance(AppContext.getContext()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}),0L);
        long timeNow = System.currentTimeMillis();
        long oneDay = 1000 * 60 * 60 * 24;
        // Example: a denial 10 hours ago gives 36,000,000 ms, under the 86,400,000 ms day, so
        // true. With no stored time, the default 0 makes the gap far larger than a day, so false.
        // A stored time ahead of the clock gives a negative gap and also counts as denied.
        if(timeNow - lastDenyTime < oneDay){
            return true;
        }
        return false;
    }
    private static void saveDenied() {
        PreferenceHelper preferences = PreferenceHelper.getInstance(AppContext.getContext());
        preferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),System.currentTimeMillis());
        preferences.commit();
    }

    public static void requestPermission(PermissionCallback callback) {
        // The callback must be set before the start, since the activity reads it only when it
        // finishes.
        mAnswerPermissionCallback = callback;
        Intent intent = new Intent(AppContext.getContext(), AnswerCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void finish() {
        // Reports the page as finished with true for every outcome; the zero transitions remove
        // the closing animation.
        StatisticsHelper.reportPermissionPageFinished(true);
        super.finish();
        overridePendingTransition(0, 0);
    }


    public interface PermissionCallback {
        void onAllowed();
        void onRejected();
    }
}
