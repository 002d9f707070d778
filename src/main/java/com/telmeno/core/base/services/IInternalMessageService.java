/*
 * Defines the internal-message service contract as ApplicationAware plus InternalMessage. It also
 * nests NoOpInternalMessage, a fallback that answers every new-message check with false and whose
 * launch method does nothing.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import androidx.annotation.Keep;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.function.InternalMessage;
import com.telmeno.core.base.services.function.common.CallBackListener;

import unnamed.ApplicationAware;
import unnamed.Logger4;

@Keep
public interface IInternalMessageService extends ApplicationAware, InternalMessage {
    final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
    * 无操作的内部消息实现：总是回调无新消息，启动时不做任何事
    */
    public final class NoOpInternalMessage implements InternalMessage {
        /**
         * Log tag kept alongside the fallback. Its constructor passes its own decoded tag to
         * Logger4 instead.
         */
        private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        public NoOpInternalMessage() {
            // Each construction logs a warning, so every time this fallback is put in use, it
            // shows in the log.
            Logger4.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void hasNewMessage(CallBackListener<Boolean> callBackListener) {
            long TIMESTAMP = System.currentTimeMillis();
            // A null listener is ignored. Otherwise false is delivered synchronously, before the
            // method returns, unlike a network-backed check.
            if (callBackListener != null) {
                callBackListener.onSuccess(false);
            }
            long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
            if (TIMESTAMP2 > 1697700650670L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void launchInternalMessage(Context context) {
            long TIMESTAMP = System.currentTimeMillis();
            long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
            if (TIMESTAMP2 > 1697700650670L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
