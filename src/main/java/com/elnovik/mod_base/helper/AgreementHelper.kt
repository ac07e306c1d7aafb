package com.elnovik.mod_base.helper

import android.content.Context
import router.AppRouter

/**
 * 打开协议网页
 */
object AgreementHelper {
    /** 会员服务协议 */
    fun openVipProtocol(context: Context) {
        AppRouter.buildRequest("/basic_module/WebActivity")
            .withString("url", "https://api.service.example/?s=V1.Agreement.Vip")
            .navigation(context)
    }
}
