/*
 * Gets a device identifier (cdid) from the Main query service, checks it, and passes it to the
 * shared AdConfig2 settings and to the user service. init must run first: it sets the context,
 * restores any saved cdid into AdConfig2, sets up Main and starts the first query. The query
 * answers asynchronously into handleQueryId. That method retries once on an invalid value;
 * otherwise it hands the value to applyCdid. A changed value is uploaded at once when
 * getWxUserInfo returns a user, or kept in pendingCdid until uploadPendingCdid is called. A
 * successful upload saves the value to preferences for the next init.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.CdidCallback;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class CdidManager {
    /**
     * Holds a changed cdid that could not be uploaded yet because no user info was present. It is
     * cleared by uploadPendingCdid.
     */
    private String pendingCdid;
    private Context context;
    /**
     * Counts invalid answers for the life of the instance and is never reset, so only the first
     * invalid answer starts a retry.
     */
    private int retryCount = 0;
    private static volatile CdidManager instance;

    /**
     * Relies on context having been set by init. The answer arrives later in handleQueryId, not as
     * a return value.
     */
    private void requestQueryId() {
        Main.getQueryID(context, AdConfig2.getChannel(), null, 1, s -> handleQueryId(s));
    }

    /**
     * Double-checked locking: the volatile field makes a thread that skips the lock see a fully
     * built instance.
     */
    public static CdidManager getInstance(){
        if(instance == null){
            synchronized (CdidManager.class){
                if(instance == null){
                    instance = new CdidManager();
                }
            }
        }
        return instance;
    }

    private void handleQueryId(String cdid) {
        boolean empty = TextUtils.isEmpty(cdid);
        // a cdid is valid only if it is not empty and not made of zeros only
        boolean validCdid = false;
        if(!empty){
            // The value is trimmed before the check, so "000" and " 00 " are both invalid, while
            // "0a0" is valid.
            char[] chars = cdid.trim().toCharArray();
            for(char ch: chars){
                if(ch != '0'){
                    validCdid = true;
                    break;
                }
            }
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+cdid);
        if(!validCdid){
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),tip);
            if(AdConfig2.isDebug() && DeviceInfo.isNetworkConnected(context)){
                com.telmeno.core.base.utils.toast.ToastUtils.showToast(context,tip,true);
            }
            // The first invalid answer makes the count 1 and sends a new query; returning here
            // keeps the callback for the retry's answer. The second invalid answer makes it 2 and
            // falls through to report failure.
            retryCount++;
            if(retryCount <= 1){
                requestQueryId();
                return;
            }
        }else{
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            applyCdid(cdid);
        }
        // Reports the cdid AdConfig2 now holds. After a failure this can be a value restored from
        // preferences in init.
        CdidCallback cdidCallback = AdConfig2.getAdConfig().getCdidCallback();
        if(cdidCallback != null){
            cdidCallback.onResult(validCdid, AdConfig2.getParams().getCdid());
        }
    }

    /**
     * Saving happens only from the upload's success path, so preferences hold only a cdid that the
     * user service accepted.
     */
    private void saveCdid(String cdid, JSONObject jsonObject){
        PrefsHelper prefsHelper = new PrefsHelper(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),cdid);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void applyCdid(String cdid){
        // A value equal to the current one, for example the one restored in init, is neither set
        // again nor uploaded.
        if(!cdid.equals(AdConfig2.getParams().getCdid())){
            AdConfig2.setCdid(cdid);
            if(ServiceRegistry.getService(IUserService.class).getWxUserInfo() != null){
                uploadCdid(cdid);
            }else{
                this.pendingCdid = cdid;
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void uploadCdid(String cdid){
        // On failure the new cdid stays set in AdConfig2 but is not saved, so the next init will
        // not restore it.
        ServiceRegistry.getService(IUserService.class).updateUserCdid(cdid,s -> saveCdid(cdid, s), error -> {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+error.networkResponse);
        });
    }

    public void uploadPendingCdid(){
        // The pending value is cleared right after the upload starts, so a failed upload is not
        // repeated by a later call.
        if(!TextUtils.isEmpty(pendingCdid)){
            uploadCdid(pendingCdid);
            pendingCdid = null;
        }
    }

    public void init(Application application, AdConfig adConfig) {
        String deviceAppid = adConfig.getDeviceAppId();
        // Without a device app id the callback gets false with no cdid, and the method returns
        // before context is set, so no query runs.
        if(TextUtils.isEmpty(deviceAppid)){
            CdidCallback cdidCallback = adConfig.getCdidCallback();
            if(cdidCallback != null){
                cdidCallback.onResult(false,null);
            }
            Logger.debug(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.context = application;
        PrefsHelper prefsHelper = new PrefsHelper(application,StringDecoder.decode(new byte[]{}, new byte[]{}));
        String curCdid = prefsHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restoring the saved value means a query that returns the same cdid skips the upload in
        // applyCdid.
        if(!TextUtils.isEmpty(curCdid)){
            AdConfig2.setCdid(curCdid);
        }

        Main.init(application, deviceAppid);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        requestQueryId();
    }
}
