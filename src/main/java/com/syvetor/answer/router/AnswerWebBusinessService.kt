/*
 * Registers the web-business service with ARouter. Its init does nothing, and each call to
 * createWebInterface returns a new AnswerWebInterface.
 */
package com.syvetor.answer.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.answer.web.AnswerWebInterface
import com.syvetor.basis.componentprovider.web.BaseWebInterface
import com.syvetor.basis.componentprovider.web.IWebBusinessService

/**
 * web模块服务
 */
@Route(path = "/web_business/service/main")
class AnswerWebBusinessService : IWebBusinessService {

    override fun init(context: Context?) {
    }

    override fun createWebInterface(): BaseWebInterface = AnswerWebInterface()
}
