/*
 * Collects a report reason and hands it to the host through onSubmit; the host performs the actual
 * submission. Cancel closes the dialog. Submitting an empty field shows a toast and keeps the
 * dialog open.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.ktx.singleClick
import com.elnovik.mod_main.R
import util.ToastUtil

/**
 * 直播间举报：填写原因后经 onSubmit 交给页面提交
 */
class ReportDialog : DialogFragment() {
    var onSubmit: ((reason: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses DialogStyle from com.elnovik.mod_base.R, fully qualified because this file imports
        // the module's own R for the layout and ids.
        setStyle(STYLE_NORMAL, com.elnovik.mod_base.R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_report, container, false)

    override fun onStart() {
        super.onStart()
        dialog!!.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = view.findViewById<EditText>(R.id.et_content)
        view.findViewById<View>(R.id.tv_cancel).singleClick(600L) { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_submit).singleClick(600L) {
            val reason = content.text.toString()
            // Only an empty string is rejected; text made only of spaces passes and is sent as
            // typed.
            if (reason.isEmpty()) {
                ToastUtil.show("请填写举报原因")
                return@singleClick
            }
            // onSubmit is called before dismissing. If it is null, the reason is dropped and the
            // dialog still closes.
            onSubmit?.invoke(reason)
            dismissAllowingStateLoss()
        }
    }
}
