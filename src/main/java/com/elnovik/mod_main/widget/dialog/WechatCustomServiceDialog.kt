/*
 * A bottom dialog that loads imageUrl into ivThumb with Glide and closes from ivClose. The binding
 * is created in onCreateView and used in onViewCreated. imageUrl is read once in onViewCreated, so
 * it must be set before the dialog is shown.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogWechatCustomServiceBinding

/**
 * 微信客服弹窗：显示客服微信二维码（imageUrl，show 之前设置）
 */
class WechatCustomServiceDialog : DialogFragment() {
    /**
     * This is assigned in onCreateView; reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogWechatCustomServiceBinding
    /**
     * This is not saved, so a recreated dialog goes back to the empty string.
     */
    var imageUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without a parent, so the root's XML layout params are not
        // applied; onStart sizes the window instead.
        mBinding = DialogWechatCustomServiceBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load stops when
        // the fragment is destroyed.
        Glide.with(this).load(imageUrl).into(mBinding.ivThumb)
    }
}
