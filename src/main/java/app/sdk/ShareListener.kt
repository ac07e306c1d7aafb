/*
 * Four callbacks reporting the start, result, error and cancel of a share.
 */
package app.sdk

/**
 * 分享结果回调（ShareHelper）
 */
interface ShareListener {
    fun onStart()
    fun onResult()
    fun onError()
    fun onCancel()
}
