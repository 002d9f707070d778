/*
 * Shows a settings screen of privacy-related rows and routes taps on them to launchers in
 * FunctionLauncher and AdConfig2; each row is made visible or gone by flags from a
 * PrivacySettingBean in the launching Intent. onCreate reads the notification switch from a
 * preferences file and the news switch from UserInfoHolder. It then calls parseIntent to fill
 * mSettingBean, initView to bind views, and setViews to apply visibility; setViews must follow
 * parseIntent because it reads mSettingBean. The notification switch flips and is saved on each
 * tap, while the news switch changes only after a confirmation dialog that stores it, finishes
 * this screen and asks ProcessPhoenix for a restart.
 */
package com.syvetor.syhsdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.UserInfoHolder;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.support.functions.FunctionLauncher;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.PrefsHelper;
import unnamed.StatusBarUtil;

/**
 * Opened by this route path; without a PrivacySettingBean extra every row keeps its SettingBean
 * default.
 */
@Route(path = "/syhsdk/PrivacySettingActivity")
public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mSettingBack;
    private RelativeLayout mNotificationPanel;
    private RelativeLayout mPrivacyPanel;
    private RelativeLayout mUserTermPanel;
    private RelativeLayout mSdkListPanel;
    private RelativeLayout mPermissionPanel;
    private RelativeLayout mRollbackPanel;
    private RelativeLayout mFeedbackPanel;
    private TextView mSettingLogoutAccount;
    private RelativeLayout mUserDataList;

    private ImageView mOpenNotification;
    private ImageView mSettingOpenNews;

    /**
     * Created in parseIntent, so it is non-null by the time setViews reads it.
     */
    private SettingBean mSettingBean;

    /**
     * Index 0 is the switch-on image and index 1 the switch-off image; both update methods pick
     * index 0 when their flag is true.
     */
    private static int[] mDrawableId = new int[]{
            R.mipmap.ssdk_setting_switch_on,
            R.mipmap.ssdk_setting_switch_off
    };
    private boolean mOpenSwitch;//是否打开通知栏
    private boolean mOpenNewsSwitch;//是否打开资讯
    /**
     * Holds only the notification switch here; the news switch lives in UserInfoHolder instead.
     */
    private PrefsHelper mSharePrefenceUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(PrivacySettingActivity.this, false);
        setContentView(R.layout.weather_support_activity_setting);

        mSharePrefenceUtils = new PrefsHelper(AdConfig2.getApplication(), StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        // Defaults to false, so a first launch shows the notification switch off; the same decoded
        // key is written in onClick, so both calls must keep matching arguments.
        mOpenSwitch = mSharePrefenceUtils.getBooleanOrDefault(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        mOpenNewsSwitch = UserInfoHolder.getInstance().isOpenNews();

        // Must run before setViews, which dereferences mSettingBean for every row.
        parseIntent();

        initView();
        setViews();
    }

    /**
     * Makes this activity the one click listener for every row and switch; the notification row
     * container gets no listener, so only its switch image reacts.
     */
    private void initView() {
        mSettingBack = findViewById(R.id.setting_back);
        mNotificationPanel = findViewById(R.id.notification_panel);
        mPrivacyPanel = findViewById(R.id.privacy_panel);
        mUserTermPanel = findViewById(R.id.user_term_panel);
        mSdkListPanel = findViewById(R.id.sdk_list_panel);
        mPermissionPanel = findViewById(R.id.permission_panel);
        mRollbackPanel = findViewById(R.id.rollback_panel);
        mFeedbackPanel = findViewById(R.id.feedback_panel);
        mSettingLogoutAccount = findViewById(R.id.setting_logout_account);

        mOpenNotification = findViewById(R.id.setting_open_notification);
        mSettingOpenNews = findViewById(R.id.setting_open_news);
        mUserDataList = findViewById(R.id.user_data_panel);


        mSettingBack.setOnClickListener(this);
        mPrivacyPanel.setOnClickListener(this);
        mUserTermPanel.setOnClickListener(this);
        mSdkListPanel.setOnClickListener(this);
        mPermissionPanel.setOnClickListener(this);
        mRollbackPanel.setOnClickListener(this);
        mFeedbackPanel.setOnClickListener(this);
        mSettingLogoutAccount.setOnClickListener(this);

        mOpenNotification.setOnClickListener(this);
        mSettingOpenNews.setOnClickListener(this);

        mUserDataList.setOnClickListener(this);
    }

    /**
     * If the extra is missing, mSettingBean stays a plain new SettingBean; otherwise each flag is
     * copied across field by field.
     */
    private void parseIntent() {
        PrivacySettingBean bean = (PrivacySettingBean) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        mSettingBean = new SettingBean();
        if (bean != null) {
            //隐私政策
            mSettingBean.setShowPrivacy(bean.showPrivacy);
            //用户条款
            mSettingBean.setShowUserTerm(bean.showUserTerm);
            //SDK列表
            mSettingBean.setShowSDKList(bean.showSDKList);
            //权限管理
            mSettingBean.setShowPermission(bean.showPermission);
            //在线反馈
            mSettingBean.setShowFeedback(bean.showFeedback);
            //回退设置
            mSettingBean.setShowRollback(bean.showRollback);
            //注销账号
            mSettingBean.setShowLogoutAccount(bean.showLogoutAccount);
            //是否开启通知栏推送
            mSettingBean.setShowPushMessage(bean.showPushMessage);
            //用户数据收集清单
            mSettingBean.setUserDataList(bean.userDataList);
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no layout space. The notification image is
     * redrawn only when its row is shown, while the news image is always redrawn.
     */
    private void setViews() {
        mNotificationPanel.setVisibility(mSettingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        mPrivacyPanel.setVisibility(mSettingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        mUserTermPanel.setVisibility(mSettingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        mSdkListPanel.setVisibility(mSettingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        mPermissionPanel.setVisibility(mSettingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        mRollbackPanel.setVisibility(mSettingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        mFeedbackPanel.setVisibility(mSettingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        mSettingLogoutAccount.setVisibility(mSettingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        mUserDataList.setVisibility(mSettingBean.isUserDataList() ? View.VISIBLE : View.GONE);

        if (mSettingBean.isShowPushMessage()) {
            updateNotificationSwitch();
        }
        updateNewsSwitch();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Views are told apart by id; an id with no branch falls straight through to the tracking
        // call.
        int id = v.getId();
        if (id == R.id.setting_back) {
            //返回
            finish();
        } else if (id == R.id.privacy_panel) {
            //隐私政策
            FunctionLauncher.launchPrivacyPolicy(PrivacySettingActivity.this);
        } else if (id == R.id.user_term_panel) {
            //用户条款
            FunctionLauncher.launchUserTerm(PrivacySettingActivity.this);
        } else if (id == R.id.sdk_list_panel) {
            //SDK列表
            FunctionLauncher.launchSdkList(PrivacySettingActivity.this);
        } else if (id == R.id.permission_panel) {
            //权限管理
            FunctionLauncher.launchPermission(PrivacySettingActivity.this);
        } else if (id == R.id.rollback_panel) {
            //回退设置
            AdConfig2.launchRollback(PrivacySettingActivity.this);
        } else if (id == R.id.feedback_panel) {
            //在线反馈
            FunctionLauncher.launchFeedback(PrivacySettingActivity.this);
        } else if (id == R.id.setting_logout_account) {
            //注销账号
            AdConfig2.launchLogoutAccount(PrivacySettingActivity.this);
        } else if (id == R.id.setting_open_notification) {
            //开关
            mOpenSwitch = !mOpenSwitch;
            // Redraws and then saves on every tap, so the stored value matches the last state
            // shown: starting off, two taps store true and then false.
            updateNotificationSwitch();

            mSharePrefenceUtils.putBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), mOpenSwitch);
        } else if (id == R.id.setting_open_news) {
            //资讯推送开关
            showRestartDialog();
        } else if (id == R.id.user_data_panel) {
            //用户数据收集清单
            FunctionLauncher.launchUserDataList(PrivacySettingActivity.this);
        }
        // Runs after every branch, including back and the news switch, so each tap is reported
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a two-button confirmation whose four texts come from StringDecoder; button A only
     * dismisses and leaves the news switch untouched, while button B applies it.
     */
    private void showRestartDialog() {
        CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.setTitleText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        dialog.setSubTitle(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        dialog.setBtnAText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        dialog.setBtnBText(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                //重启应用
                mOpenNewsSwitch = !mOpenNewsSwitch;
                // Stores the flipped value before the restart is requested; the image is not
                // redrawn because the screen closes next.
                UserInfoHolder.getInstance().setOpenNews(mOpenNewsSwitch);

                finish();
                // Uses the application context, since this activity has just been told to finish.
                ProcessPhoenix.restart(AppContext.getContext());
            }
        });

        dialog.show();
    }

    private void updateNewsSwitch() {
        mSettingOpenNews.setImageResource(mOpenNewsSwitch ? mDrawableId[0] : mDrawableId[1]);
    }

    /**
     * Same mapping as updateNewsSwitch for mOpenSwitch; called from setViews and after each toggle
     * in onClick.
     */
    private void updateNotificationSwitch() {
        mOpenNotification.setImageResource(mOpenSwitch ? mDrawableId[0] : mDrawableId[1]);
    }
}
