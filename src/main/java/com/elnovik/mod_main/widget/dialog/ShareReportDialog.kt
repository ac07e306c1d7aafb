/*
 * A bottom dialog with cancel, share and report rows. The host sets onShareClick and onReportClick
 * before showing it. Share and report run their callback, if one is set, and then dismiss the
 * dialog; cancel only dismisses. Each row's click goes through singleClick with 600L. The
 * callbacks are plain fields and are not saved, so a dialog that the system recreates starts with
 * both of them null.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.ktx.singleClick
import com.elnovik.mod_main.R

/**
 * 直播间“更多”：分享或举报，选中后关闭
 */
class ShareReportDialog : DialogFragment() {
    var onShareClick: (() -> Unit)? = null
    var onReportClick: (() -> Unit)? = null
    private var restored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This records whether the fragment is being recreated from saved state; onStart reads it.
        restored = savedInstanceState != null
        setStyle(STYLE_NORMAL, com.elnovik.mod_base.R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_share_report_operate, container, false)

    override fun onStart() {
        super.onStart()
        // A recreated dialog whose callbacks were not set again would show share and report rows
        // that do nothing, so it closes itself before it becomes visible.
        if (restored && onShareClick == null && onReportClick == null) {
            dismissAllowingStateLoss()
            return
        }
        // The window sits at the bottom, spans the full width and takes its height from the
        // content.
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(com.elnovik.mod_base.R.style.BottomDialogAnimation)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_cancel).singleClick(600L) { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_share).singleClick(600L) {
            // The callback runs before the dismiss, so the host reacts while the dialog is still
            // attached.
            onShareClick?.invoke()
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.tv_report).singleClick(600L) {
            onReportClick?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
