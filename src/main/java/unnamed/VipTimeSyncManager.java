/*
 * A lazily created singleton coordinates a VIP time sync. checkAndRequest first checks
 * eligibility, which is cached after the first evaluation. It then uses pendingSeconds to wait up
 * to 5 s for setPendingSeconds, to report no result, or to start a sync. requestSync either
 * submits a debug-only local record or creates a provider SyncRequest, whose completion posts the
 * record through RequestHelper. Outcomes go through notifyResult or notifyDone, which refresh the
 * state provider, post a sticky SwitchState and tell the unlock provider. The requesting flag and
 * timerDisposable are shared by checkAndRequest, setPendingSeconds and the timer callback.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.IdProvider;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserInfoHolder;
import com.syvetor.main.debug.InformationEdit;
import com.syvetor.vipgift.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VipTimeSyncManager {
    private static volatile VipTimeSyncManager instance;
    /**
     * A value of 0 means nothing is supplied yet, NO_VALUE means there is no value, and any other
     * value is the seconds sent with the sync request.
     */
    private final AtomicLong pendingSeconds = new AtomicLong(0);
    /**
     * This is true only while checkAndRequest waits on the timer; setPendingSeconds reads it to
     * decide between acting at once and storing the value.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private Disposable timerDisposable;
    /**
     * This is null until canUseVip first runs and then stays fixed for the singleton's lifetime,
     * so later changes to the switch or user state are not reread.
     */
    private Boolean vipAllowedCache;
    public com.syvetor.basis.componentprovider.syh.SyncRequest request;
    /*释放请求*/
    private void releaseRequest() {
        if (request != null) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Clearing the field after release lets later calls skip the release and lets
            // onComplete see that no request is held.
            request.release();
            request = null;
        }
    }

    private VipTimeSyncManager() {
    }

    public static final long NO_VALUE = -1L;

    public static VipTimeSyncManager getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (VipTimeSyncManager.class) {
                if (instance == null) {
                    instance = new VipTimeSyncManager();
                }
            }
        }
        return instance;
    }

    /**
     * 5秒超时未请求到数据
     */
    private void onTimerFired(Long aLong) throws Exception {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing the flag makes a later setPendingSeconds store its value instead of syncing.
        requesting.set(false);
        // A timeout posts a failed state and calls onVipTimeout rather than onVipResult.
        notifyDone();
    }


    private void onSyncSuccess(com.syvetor.basis.componentprovider.syh.bean.SyncRecord itemData, JSONObject jsonObject) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The synced flag and the last record value are stored only after the posted record
        // succeeds.
        UserInfoHolder.getInstance().setVipSynced(true);
        UserInfoHolder.getInstance().setLastRecordValue(String.valueOf(itemData.getRecordValue()));
        notifyResult(true, true);
    }

    private void onSyncError(VolleyError volleyError) {
        LogUtils.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), volleyError);
        notifyResult(true, false);
    }

    private void notifyResult(boolean showGift, boolean isSuccess) {
        // The state refresh and sticky event come before the unlock provider callback.
        postStateEvent(isSuccess);
        ComponentManager.Companion.getInstance().getUnlockProvider().onVipResult(showGift, isSuccess);
    }

    private void notifyDone() {
        postStateEvent(false);
        ComponentManager.Companion.getInstance().getUnlockProvider().onVipTimeout();
    }

    private void postStateEvent(boolean isSuccess) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isSuccess);
        ComponentManager.Companion.getInstance().getStateProvider().refreshState();
        // A sticky post keeps the latest SwitchState for subscribers that register later.
        EventBus.getDefault().postSticky(new SwitchState(isSuccess));
    }

    private void startTimer() {
        // The timer emits once after 5000 ms on the io scheduler; cancelTimer disposing it earlier
        // keeps onTimerFired from running.
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> {
                    onTimerFired(aLong);
                });
    }

    /**
     * 请求同步数据
     */
    private void requestSync(long seconds) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        //预置本地数据
        if (tryLocalSync()) {
            return;
        }
        // Any earlier request is released before a new one replaces it.
        releaseRequest();
        //请求数据
        com.syvetor.basis.componentprovider.syh.bean.SyncParams params = new com.syvetor.basis.componentprovider.syh.bean.SyncParams();
        params.setDeviceId(AppContext.getDeviceId());
        params.setSeconds(String.valueOf(seconds));
        request = ComponentManager.Companion.getInstance().getSyncProvider().createRequest(params);
        request.setListener(new com.syvetor.basis.componentprovider.syh.SyncCallback() {
            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyResult(true, false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field may have been released and cleared by a later requestSync, which is
                // reported as a failure.
                if (request == null) {
                    notifyResult(true, false);
                    return;
                }
                com.syvetor.basis.componentprovider.syh.bean.SyncRecord itemData = request.getResult();
                if (itemData == null) {
                    notifyResult(true, false);
                    return;
                }
                submitRecord(itemData);
            }
        });
        request.start();
    }

    private boolean tryLocalSync() {

        // Only debug builds consult the edited debug value.
        if (IdProvider.isDebug()) {
            String debugValue = InformationEdit.getDebugValue();
            if (!TextUtils.isEmpty(debugValue) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugValue)) {
                com.syvetor.basis.componentprovider.syh.bean.SyncRecord itemData = new com.syvetor.basis.componentprovider.syh.bean.SyncRecord();
                itemData.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                itemData.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                itemData.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // For example, "12.5" becomes the amount 12.5 and is posted; a non-numeric
                    // value logs a warning and returns false, so the network request runs.
                    itemData.setAmount(Double.parseDouble(debugValue));
                    submitRecord(itemData);
                    return true;
                } catch (NumberFormatException e) {
                    LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return false;
    }

    private void submitRecord(com.syvetor.basis.componentprovider.syh.bean.SyncRecord itemData) {
        try {
            // Any exception while building or sending the JSON is reported as a failure with
            // showGift true.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemData.getRecordId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemData.getRecordValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemData.getRecordName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemData.getRecordType());
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            // The response goes to onSyncSuccess with the original record, and a Volley error goes
            // to onSyncError.
            RequestHelper.getInstance().postRequest(jsonObject, (JSONObject response) -> {
                onSyncSuccess(itemData, response);
            }, error -> onSyncError(error));
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    /**
     * 检查是否可以使用VIP接口
     */
    public void checkAndRequest() {
        if (canUseVip()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingSeconds.get());
            long seconds = pendingSeconds.get();
            // The flag is set before the timer starts, so a setPendingSeconds call within 5 s
            // cancels the timer and proceeds with its value.
            if (seconds == 0) {//接口没有回来，启动定时器
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                requesting.set(true);
                startTimer();
            } else if (seconds == NO_VALUE) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                //直接发下结果
                requesting.set(false);
                notifyResult(false, false);
            } else {//直接调用接口
                requesting.set(false);
                requestSync(seconds);
            }
        } else {
            // An ineligible user gets an immediate failure with showGift false.
            requesting.set(false);
            notifyResult(false, false);
        }
    }

    public boolean canUseVip() {
        // Checks run in order: switch off gives false, a VIP user gives true, bound account info
        // or a disabled VIP gives false, and anything else gives true.
        if (vipAllowedCache == null) {
            if (!UserInfoHolder.getInstance().isVipSwitchOn()) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                vipAllowedCache = false;
            } else if (UserInfoHolder.getInstance().isVipUser()) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                vipAllowedCache = true;
            } else if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccount().getBindInfo()) || UserInfoHolder.getInstance().isVipDisabled()) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                vipAllowedCache = false;
            } else {
                vipAllowedCache = true;
            }
        }
        return vipAllowedCache;
    }

    public void setPendingSeconds(long seconds) {
        // If checkAndRequest is waiting, the value is used at once: the timer is cancelled, then
        // the code syncs, or reports failure for NO_VALUE.
        if (requesting.get()) {
            requesting.set(false);
            cancelTimer();
            if (seconds != VipTimeSyncManager.NO_VALUE) {
                requestSync(seconds);
            } else {
                notifyResult(false, false);
            }
        } else {
            // For example, setPendingSeconds(30) called before checkAndRequest stores 30, which
            // checkAndRequest later passes to requestSync.
            pendingSeconds.set(seconds);
        }
    }

    public void cancelTimer() {
        // The field is not cleared, and disposing an already finished or disposed RxJava timer has
        // no effect.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}
