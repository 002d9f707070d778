/*
 * Declares the calls the main screen makes on its business module: forwarding of activity
 * lifecycle and new intents, home fragment creation, config and user-group updates, ads,
 * permissions, full screen, and state queries such as VIP, review, new user and channel match.
 * Implementations receive JSON configs raw, and every method is abstract, so each implementation
 * decides how these calls are ordered.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.syh.bean.LoanDialogBean;
import com.telmeno.core.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.LifecycleCallbacks;
import unnamed.TabConfig;

/**
 * The business module behind the main screen, found through ARouter; the main activity is its host.
 */
public interface IMainBusinessService extends IProvider {
    void onMainActivityCreate(Activity activity, Bundle savedInstanceState);

    String getTabName();

    DebugModel getDebugModel();

    void release();

    /**
     * Returns the fragment at once, unlike loadHomeFragment, which hands its fragment back through
     * a callback.
     */
    LayoutBaseFragment createFragment(AdConfig config);

    boolean interceptUrl(String url);

    /**
     * The result arrives through callback rather than as a return value, so an implementation may
     * deliver the fragment later.
     */
    void loadHomeFragment(Activity mainTabActivity, AdConfig config, FragmentCallback callback);

    void setFirstLaunch(boolean isRightFirstLaunch);

    void onMainActivityResume(Activity activity);

    void clearStartStats(Activity activity);

    void enterFullScreen(Activity activity);

    void init(Context context);

    void updateUserGroupConfig(JSONObject json);

    void updateConfig(JSONObject config);

    void refresh();

    boolean isEnabled();

    void checkPermission(LifecycleCallbacks callback);

    /**
     * The two Runnables are the host's hooks, named for the ad showing and being dismissed; when
     * each runs is up to the implementation.
     */
    void showAd(Activity context, Runnable adShowRunnable, Runnable adDismissRunnable);

    boolean isChannelMatched();

    void preload();

    void onResume();

    void onPause();

    TabConfig getTabConfig();

    /**
     * A boxed Boolean, unlike the other state queries, so it may return null; unboxing it into a
     * boolean at that point throws.
     */
    Boolean getFirstLaunchState();

    boolean isReviewing();

    boolean isVip();

    boolean isAdClosed();

    void onMainActivityPause(Activity activity);

    void showLoanDialog(LoanDialogBean loanDialog);

    void exitFullScreen(Activity activity);

    boolean isNewUser();

    void onNewIntent(Activity activity, Intent intent);

    /** Hands the home fragment to the host. */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }
}
