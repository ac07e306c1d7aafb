/*
 * Shows one image at full width, either from a drawable resource or loaded by Glide from a URL; a
 * tap on the image closes the dialog. onCreateView reads useLocalResource, resId and imageUrl
 * once, so they must be set before the dialog is shown.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.elnovik.mod_base.R

/**
 * 图片查看弹窗：本地示例图（resId）或网络图片（imageUrl），点击关闭
 */
class SkillImageDialog : DialogFragment() {
    /**
     * These fields are not saved; after recreation they fall back to false, 0 and null.
     */
    var useLocalResource = false
    var resId = 0
    var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        // With adjustViewBounds the view keeps the image's aspect ratio when onStart makes it full
        // width with a wrapped height.
        imageView.adjustViewBounds = true
        if (useLocalResource) {
            imageView.setImageResource(resId)
        } else {
            Glide.with(this).load(imageUrl).into(imageView)
        }
        imageView.setOnClickListener { dismissAllowingStateLoss() }
        return imageView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
