/*
 * Receives WeChat's pay callback intent, turns a pay response into an EventBus event and closes.
 */
package com.elnovik.drivingtesthall.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.vip.PayHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import event.WechatPayEvent
import event.WechatPayFailedEvent

/**
 * 微信支付结果页
 *
 * WeChat hands the pay result to <package>.wxapi.WXPayEntryActivity; it goes on as WechatPayEvent
 * (paid, errCode 0) or WechatPayFailedEvent (cancelled or failed), and the page closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created with PayHelper.wxAppId; handleIntent returns false when the intent is not a
        // WeChat callback, and the page then closes at once.
        api = WXAPIFactory.createWXAPI(this, PayHelper.wxAppId)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback when the activity is reused.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Responses of other types are not posted, but the page still closes.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusHelper.post(if (resp.errCode == BaseResp.ErrCode.ERR_OK) WechatPayEvent() else WechatPayFailedEvent())
        }
        finish()
    }
}
