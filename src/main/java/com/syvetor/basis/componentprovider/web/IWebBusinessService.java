package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The business module's side of the web module, found through ARouter.
 */
public interface IWebBusinessService extends IProvider {
    BaseWebInterface createWebInterface();
}
