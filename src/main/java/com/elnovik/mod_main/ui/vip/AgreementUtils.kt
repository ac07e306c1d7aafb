package com.elnovik.mod_main.ui.vip

/**
 * 会员协议地址：续费页的两个协议链接经 /basic_moduleWebViewActivity（WebActivity）打开
 */
object AgreementUtils {
    /** 会员服务协议 */
    const val VIP_PROTOCOL_URL = "https://api.app.example/?s=V1.Agreement.Vip"

    /** 续费页上的《会员服务协议》，与开通页同一份 */
    const val RENEWAL_PROTOCOL_URL = VIP_PROTOCOL_URL
}
