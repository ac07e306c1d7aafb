/*
 * A dialog fragment anchored to the bottom of the screen that collects one line of text and passes
 * it to `callback` when confirmed. The entry field is prefilled from `text`, but only once in
 * `onViewCreated`, so `setDefaultText` or `text` must be set before the view is created. The close
 * and confirm buttons each use a listener that ignores repeat taps for 600 ms, using a flag that
 * is reset after a coroutine delay. The confirm listener reads the edit field through the dialog's
 * private binding, which is inflated in `onCreateView`.
 */
package com.elnovik.mod_main.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogExportUserinfoBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ToastUtil

class ExportUserinfoDialog : DialogFragment() {

    /**
     * Prefill value, copied into the field only in `onViewCreated`, so changing it later does not
     * update the shown text.
     */
    var text: String = ""
    /**
     * Receives the entered content on confirm; if it is null, confirm just dismisses the dialog.
     */
    var callback: ((String) -> Unit)? = null
    private lateinit var binding: DialogExportUserinfoBinding

    fun setDefaultText(name: String) {
        text = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated without the container, and the window sets its size in `onStart`
        // instead.
        binding = DialogExportUserinfoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Puts the window at the bottom edge, full width and as tall as its content, with the
        // bottom slide animation style.
        dialog!!.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialogAnimation)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener(CloseClickListener(this, 600L))

        // With an empty default, the field keeps whatever the layout defines.
        if (!TextUtils.isEmpty(text)) {
            binding.etContent.setText(text)
        }

        binding.tvConfirm.setOnClickListener(ConfirmClickListener(this, 600L))
    }

    class CloseClickListener(
        private val dialog: ExportUserinfoDialog,
        private val delayMillis: Long,
    ) : View.OnClickListener {
        /**
         * Stays true for `delayMillis` after a handled tap, so any tap in that window returns
         * early: with 600 ms, a second tap 200 ms later is ignored.
         */
        private var isSingleClick = false
        override fun onClick(v: View?) {
            //开启协程
            MainScope().launch {
                //重复点击时直接返回
                if (isSingleClick) return@launch
                dialog.dismiss()
                isSingleClick = true
                //协程延迟
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }

    class ConfirmClickListener(
        private val dialog: ExportUserinfoDialog,
        private val delayMillis: Long,
    ) : View.OnClickListener {
        private var isSingleClick = false
        override fun onClick(v: View?) {
            //开启协程
            MainScope().launch {
                //重复点击时直接返回
                if (isSingleClick) return@launch
                // Reads through the dialog's binding, so this only works once `onCreateView` has
                // set it.
                val content = dialog.binding.etContent.text.toString()
                // Empty input shows a toast and leaves the dialog open; the callback runs only
                // with non-empty text, and before the dismiss.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入邮箱地址")
                } else {
                    dialog.callback?.invoke(content)
                    dialog.dismiss()
                }
                // Set in both branches, so the empty-input toast also blocks taps for
                // `delayMillis`.
                isSingleClick = true
                //协程延迟
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }


}
