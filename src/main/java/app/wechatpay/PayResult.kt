/*
 * Keeps only the resultStatus entry of the Alipay map, null when missing.
 */
package app.wechatpay

/**
 * 支付宝支付结果（PayTask.payV2 返回的键值）
 */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String? = rawResult["resultStatus"]
}
