/*
 * Asynchronous check whose callback reports a boolean for the given prejudge parameters.
 */
package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

//预判是否为自然量
public interface PrejudgeService {

    void prejudge(PrejudgeNatureBean initParams, Callback2 callback);

    interface Callback2 {
        void onResult(boolean naturly);
    }
}
