/*
 * Starts payments through the Alipay and WeChat SDKs. For Alipay, payAsync runs the blocking payV2
 * call on a new thread and posts the result map to payHandler, which turns the status into either
 * an AlipayEvent or a toast plus an AlipayFailedEvent. For WeChat, payWithWechat copies the
 * request fields into a PayReq and sends it, overwriting the public wxAppId first.
 */
package app.vip

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import event.AlipayEvent
import event.AlipayFailedEvent
import util.ToastUtil
import app.wechatpay.PayResult
import app.wechatpay.WechatPayRequest
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elnovik.mod_base.helper.EventBusHelper

object PayHelper {

    // 微信支付
    @JvmField
    var wxAppId = "YOUR_WECHAT_APP_ID"

    //支付宝
    private const val payMessage = 1
    /**
     * The no-argument Handler binds to the Looper of whichever thread first initializes PayHelper,
     * so that thread must have one. That is normally the main thread.
     */
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                payMessage -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    val resultStatus = payResult.resultStatus
                    // Statuses 9000, 6004 and 8000 all post AlipayEvent with no toast. Any other
                    // status, null included, posts AlipayFailedEvent after a toast.
                    if (TextUtils.equals(resultStatus, "9000")
                        || TextUtils.equals(resultStatus, "6004")
                        || TextUtils.equals(resultStatus, "8000")
                    ) {
                        EventBusHelper.post(AlipayEvent())
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.show("支付取消")
                        EventBusHelper.post(AlipayFailedEvent())
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtil.show("支付失败")
                        EventBusHelper.post(AlipayFailedEvent())
                    } else {
                        // 其他值判断为支付失败
                        ToastUtil.show("支付失败")
                        EventBusHelper.post(AlipayFailedEvent())
                    }
                }
            }
        }
    }

    /**
     * Runs on the worker thread from payAsync, because payV2 blocks until the SDK returns.
     */
    private fun payWithAlipay(activity: Activity, orderInfo: String) {
        // 构造PayTask 对象
        val alipay = PayTask(activity)
        // 调用支付接口，获取支付结果
        val result = alipay.payV2(orderInfo, true)
        val msg = Message()
        msg.what = payMessage
        msg.obj = result
        // Hands the result to payHandler's thread, so the toasts and events happen there rather
        // than on the worker thread.
        payHandler.sendMessage(msg)
    }

    fun payAsync(activity: Activity, orderInfo: String) {
        val payRunnable: Runnable = Runnable {
            payWithAlipay(activity, orderInfo)
        }
        // Each call starts its own thread. Nothing stops two payments from running at once.
        Thread(payRunnable).start()
    }

    fun alipay(activity: Activity, orderInfo: String) = payAsync(activity, orderInfo)

    fun wechatPay(context: Context, wechatPayRequest: WechatPayRequest) = payWithWechat(context, wechatPayRequest)

    fun payWithWechat(context: Context, wechatPayRequest: WechatPayRequest) {
        val req = PayReq()
        // The API object is created with no app id. It is registered with the request's appid on
        // the next line, before sendReq.
        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(context, null)
        msgApi.registerApp(wechatPayRequest.appid)
        req.appId = wechatPayRequest.appid
        req.partnerId = wechatPayRequest.partnerid
        req.prepayId = wechatPayRequest.prepayid
        req.packageValue = wechatPayRequest.packageName
        req.nonceStr = wechatPayRequest.noncestr
        req.timeStamp = wechatPayRequest.timestamp
        req.sign = wechatPayRequest.sign
        // Overwrites the shared wxAppId with this request's appid before the request is sent.
        wxAppId = wechatPayRequest.appid
        msgApi.sendReq(req)
    }
}
