/*
 * Shares images and web links through Umeng's ShareAction and translates its callbacks into a
 * ShareListener. Both share builders create the media and attach a UMShareListener. That listener
 * forwards start, result and cancel directly, but on error it first shows a toast through
 * showShareError and then calls onError. The UMShareListener overload of shareWebLink adapts its
 * caller onto the ShareListener path. The two string fields are matched against error messages to
 * decide which toast appears, if any.
 */
package app.sdk

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Toast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.ellano.lib_umeng.R

object ShareHelper {
    /**
     * When an error message contains this text, showShareError shows no toast at all.
     */
    val knownStorageError = "[SQ10004]QQ图片存储失败"
    /**
     * Checked together with the target platform to tell a missing QQ or WeChat app apart from
     * other failures.
     */
    val knownErrorPrefix  = "2008 错误信息：没有安装应用"


    /**
     * Chooses a short toast from the throwable's message. A null or empty message gives a plain
     * failure toast. The missing-app text gives a QQ-specific or WeChat-specific toast when the
     * platform matches. The storage text gives no toast, and any other message is appended to the
     * failure text.
     */
    fun showShareError(activity: Activity, share_media: SHARE_MEDIA, throwable: Throwable) {
        if (TextUtils.isEmpty(throwable.message)) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show()
            return
        }
        throwable.message?.let {
            // contains with ignoreCase false is case-sensitive; the platform is matched by enum
            // name, so both QQ and QZONE count here.
            if(it.contains(knownErrorPrefix,false) && (TextUtils.equals(share_media.name, SHARE_MEDIA.QQ.name)
                            ||TextUtils.equals(share_media.name, SHARE_MEDIA.QZONE.name))){
                Toast.makeText(activity, "没有安装QQ，分享失败", Toast.LENGTH_SHORT).show()
                return
            }
            if(it.contains(knownErrorPrefix,false) && (TextUtils.equals(share_media.name, SHARE_MEDIA.WEIXIN.name)
                            ||TextUtils.equals(share_media.name, SHARE_MEDIA.WEIXIN_CIRCLE.name))){
                Toast.makeText(activity, "没有安装微信，分享失败", Toast.LENGTH_SHORT).show()
                return
            }

            // The missing-app text also reaches this point for platforms other than QQ, QZONE,
            // WEIXIN and WEIXIN_CIRCLE, and the raw message is then shown.
            if(!it.contains(knownStorageError,false)){
                Toast.makeText(activity, "分享失败" + it, Toast.LENGTH_SHORT).show()
            }
        }

    }

    fun shareImage(context: Context, bitmap: Bitmap?, media: SHARE_MEDIA, onShareListener: ShareListener) {
        val image = UMImage(context, bitmap)
        // ShareAction needs an Activity, so passing any other kind of context makes this cast
        // throw ClassCastException.
        ShareAction(context as Activity)
                .withMedia(image)
                .setCallback(object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA?) {
                        onShareListener.onStart()
                    }

                    override fun onResult(share_media: SHARE_MEDIA?) {
                        onShareListener.onResult()
                    }

                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                        showShareError(context, share_media, throwable)

                        onShareListener.onError()
                    }

                    override fun onCancel(share_media: SHARE_MEDIA?) {
                        onShareListener.onCancel()
                    }
                })
                .setPlatform(media)
                .share()
    }

    /**
     * shareWebLink for callers that listen with Umeng's own listener: each answer goes on with the
     * platform (an error without its throwable, which showShareError has already shown).
     */
    fun shareWebLink(activity: Activity, url: String, title: String, description: String, media: SHARE_MEDIA, listener: UMShareListener) =
        shareWebLink(activity, url, title, description, media, object : ShareListener {
            override fun onStart() = listener.onStart(media)
            override fun onResult() = listener.onResult(media)
            override fun onError() = listener.onError(media, null)
            override fun onCancel() = listener.onCancel(media)
        })

    fun shareWebLink(activity: Activity, url: String, title: String, description: String, media: SHARE_MEDIA, onShareListener: ShareListener) {
        // The thumbnail is always the launcher icon, whatever link is being shared.
        val image = UMImage(activity, R.mipmap.ic_launcher)
        val web = UMWeb(url)
        web.title = title //标题
        web.setThumb(image) //缩略图
        web.description = description //描述
        ShareAction(activity)
                .withMedia(web)
                .setCallback(object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA?) {
                        onShareListener.onStart()
                    }

                    override fun onResult(share_media: SHARE_MEDIA?) {
                        onShareListener.onResult()
                    }

                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                        showShareError(activity, share_media, throwable)
                        onShareListener.onError()
                    }

                    override fun onCancel(share_media: SHARE_MEDIA?) {
                        onShareListener.onCancel()
                    }

                })
                .setPlatform(media)
                .share()
    }
}
