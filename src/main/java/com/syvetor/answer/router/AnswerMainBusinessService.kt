/*
 * Provides the main-business service registered with ARouter; most callbacks are empty or return
 * fixed values. The methods that do work choose a home fragment by user type through an ARouter
 * route and pass it to the caller's callback. Others copy three group ids from JSON into the
 * UserGroupTestManager singleton, and reset app-start stats together with the shared
 * BooleanStateHolder flag. The rest switch full screen on and off, turn the permission check
 * result into signals on the LifecycleCallbacks object, and decide the channel match from the user
 * type and a config value.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.BooleanStateHolder
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.LoanDialogBean
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.ScreenHelper
import com.syvetor.basis.utils.UserInfoHolder
import com.syvetor.vipgift.StringDecoder
import com.telmeno.core.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.AdConfigHelper
import unnamed.AppStartStatsHolder
import unnamed.ConfigKeys2
import unnamed.LifecycleCallbacks
import unnamed.TabConfig

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    private var resumed = false

    override fun onMainActivityCreate(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun getTabName(): String {
        return ""
    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    override fun release() {

    }

    override fun createFragment(config: AdConfig?): LayoutBaseFragment? {
        return null
    }

    override fun interceptUrl(url: String?): Boolean = false

    /**
     * Both branches build the same decoded route. They differ only in the URL passed: game users
     * get the config's gamePageUrl and all other users get pageUrlHead. A null config or null
     * field becomes an empty string.
     */
    override fun loadHomeFragment(
        mainTabActivity: Activity?,
        config: AdConfig?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        if (UserInfoHolder.getInstance().isGameUser()) {
            val gameUrl = config?.gamePageUrl?:""
            val baseFragment =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), gameUrl)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            // The callback is called only when navigation returns a LayoutBaseFragment, so a null
            // or different result leaves the caller without any callback.
            if (baseFragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(baseFragment)
            }
        } else {
            val gameUrl = config?.pageUrlHead?:""
            val baseFragment =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), gameUrl)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            if (baseFragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(baseFragment)
            }
        }
    }

    override fun setFirstLaunch(isRightFirstLaunch: Boolean) {

    }

    override fun onMainActivityResume(activity: Activity?) {

    }

    /**
     * A missing stats object counts as zero starts. For example, a totalAppStartCount of 3 sets
     * the shared flag to false, while 0 leaves it unchanged. The stats are cleared in both cases.
     */
    override fun clearStartStats(activity: Activity?) {
        if ((AppStartStatsHolder.getStats()?.totalAppStartCount ?: 0) > 0) {
            BooleanStateHolder.setState(false)
        }
        AppStartStatsHolder.clear()
    }

    /**
     * Full screen is set through ScreenHelper and then the status bar is hidden. exitFullScreen
     * only undoes the status bar part, showing it and making it transparent.
     */
    override fun enterFullScreen(activity: Activity) {
        ScreenHelper.setFullScreen(activity)
        BarUtils.setStatusBarVisibility(activity,false)
    }

    override fun init(application: Context?) {

    }

    /**
     * If the JSON or its nested object is null, the manager keeps its previous ids. Each missing
     * key is stored as an empty string, which matchesGroup treats as no match.
     */
    override fun updateUserGroupConfig(json: JSONObject?) {
        val groupId = json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (groupId != null) {
            val userGroupTestManager = UserGroupTestManager.getInstance()
            userGroupTestManager.setGroupIdFirst(groupId.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
            userGroupTestManager.setGroupIdSecond(groupId.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
            userGroupTestManager.setGroupIdThird(groupId.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        }
    }

    override fun updateConfig(config: JSONObject?) {

    }

    override fun refresh() {

    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * If permission is still needed, onDestroy is signalled first. A later grant then maps to
     * onCreate and a refusal to onStart. If no permission is needed, only onStop is sent, so these
     * callback methods act as result codes.
     */
    override fun checkPermission(callback: LifecycleCallbacks?) {
        if (AnswerCheckPermissionActivity.needRequestPermission(AppContext.getContext())) {
            callback?.onDestroy()
            AnswerCheckPermissionActivity.requestPermission(object : AnswerCheckPermissionActivity.PermissionCallback {
                override fun onAllowed() {
                    callback?.onCreate()
                }

                override fun onRejected() {
                    callback?.onStart()
                }
            })
        } else {
            callback?.onStop()
        }
    }

    override fun showAd(context: Activity?, adShowRunnable: Runnable?, adDismissRunnable: Runnable?) {

    }

    /**
     * Returns true only when the user is a target user, the channel constant starts with a decoded
     * prefix, and a decoded value equals the stored config value. Because the checks
     * short-circuit, the config is read only after the first two checks pass.
     */
    override fun isChannelMatched(): Boolean {
        val currentUserType = UserInfoHolder.getInstance().isTargetUser()
        if (currentUserType && ConfigKeys2.CHANNEL.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == AdConfigHelper.getConfigValue(AppContext.getContext())) {
            return true
        }
        return false
    }

    override fun preload() {
    }

    override fun onResume() {
        resumed = true
    }

    override fun onPause() {
        resumed = false
    }

    override fun getTabConfig(): TabConfig? {
        return null
    }

    override fun getFirstLaunchState(): Boolean? {
        return null
    }

    override fun isReviewing() = false

    override fun isVip() = false

    override fun isAdClosed() = false

    override fun onMainActivityPause(activity: Activity?) {
    }

    override fun showLoanDialog(loanDialog: LoanDialogBean?) {

    }

    /**
     * Shows the status bar and then makes it transparent. Unlike enterFullScreen, ScreenHelper is
     * not called here.
     */
    override fun exitFullScreen(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity);
    }

    override fun isNewUser() = false

    override fun onNewIntent(activity: Activity?, intent: Intent?) {

    }
}
