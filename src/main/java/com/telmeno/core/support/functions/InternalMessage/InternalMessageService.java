/*
 * Application component that exposes the internal-message feature by forwarding both
 * InternalMessage calls to an InternalMessagePresenter. The presenter is created in init. init
 * must therefore run before hasNewMessage or launchInternalMessage, since until then the presenter
 * field is null.
 */
package com.telmeno.core.support.functions.InternalMessage;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IInternalMessageService;
import com.telmeno.core.base.services.function.common.CallBackListener;

import unnamed.BaseApplicationComponent;

@Keep
public class InternalMessageService extends BaseApplicationComponent implements IInternalMessageService {

    private InternalMessagePresenter internalMessagePresenter;

    @Override
    public void init(Application application) {
        long TIMESTAMP = System.currentTimeMillis();
        // The base component is initialised with the application before the presenter exists.
        super.init(application);
        // Each init call replaces the presenter with a new one, whose cache starts empty.
        internalMessagePresenter = new InternalMessagePresenter();
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650505L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void hasNewMessage(CallBackListener<Boolean> callBackListener) {
        long TIMESTAMP = System.currentTimeMillis();
        // Caching and the network fallback are handled entirely by the presenter, so this service
        // keeps no state of its own besides that reference.
        internalMessagePresenter.hasNewMessage(callBackListener);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650505L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void launchInternalMessage(Context context) {
        long TIMESTAMP = System.currentTimeMillis();
        // Clearing the presenter's cache is part of this forwarded call, so launches must go
        // through here for later checks to refresh.
        internalMessagePresenter.launchInternalMessage(context);
        long TIMESTAMP2 = System.currentTimeMillis() - TIMESTAMP;
        if (TIMESTAMP2 > 1697700650505L) System.out.println(TIMESTAMP2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
