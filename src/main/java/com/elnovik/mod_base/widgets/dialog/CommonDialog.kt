/*
 * A dialog fragment that is configured through chained with-methods and listener setters before it
 * is shown. onCreateView reads the stored strings and flags once to fill the inflated layout, so
 * changes made after the view exists do not show. Each button dismisses the dialog first and then
 * calls the matching listener. In single-button mode the two-button row is hidden and the know
 * button, which uses the positive text and positive listener, is shown instead.
 */
package com.elnovik.mod_base.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R

/**
 * 通用对话框
 */
class CommonDialog : DialogFragment() {

    /**
     * These are bound in onCreateView and stay null before it runs.
     */
    private var tipsView: TextView? = null
    private var contentView: TextView? = null
    private var notifyView: TextView? = null
    private var positiveButton: TextView? = null
    private var negativeButton: TextView? = null
    private var knowButton: TextView? = null

    /**
     * 是否只显示单个按钮
     */
    private var singleButton = false
    /**
     * Each listener is optional; a click without one only dismisses the dialog.
     */
    private var negativeListener: NegativeClickListener? = null
    private var positiveListener: PositiveClickListener? = null

    /**
     * 提示信息
     */
    private var tips = ""
    /**
     * Rendered as HTML through Html.fromHtml, unlike the other texts.
     */
    private var content = ""
    private var notify = ""
    private var positiveText = ""
    private var negativeText = ""
    /**
     * Cleared by hideTips; when false, the tips view is hidden.
     */
    private var showTips = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both !! assume the fragment is shown as a dialog with a window; otherwise they throw.
        val dialog = dialog!!
        val window = dialog.window!!
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_common, container, false)
        tipsView = view.findViewById(R.id.tv_tips)
        contentView = view.findViewById(R.id.tv_content)
        positiveButton = view.findViewById(R.id.tv_positive)
        negativeButton = view.findViewById(R.id.tv_negative)
        knowButton = view.findViewById(R.id.tv_know)
        notifyView = view.findViewById(R.id.tv_notify)
        // An empty string keeps the layout's own text, so each with-method is optional.
        if (!TextUtils.isEmpty(tips)) {
            tipsView?.text = tips
        }
        if (!TextUtils.isEmpty(content)) {
            // HTML markup is parsed, so "<b>x</b>" shows a bold x.
            contentView?.text = Html.fromHtml(content)
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton?.text = positiveText
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton?.text = negativeText
        }
        // The notify view is made visible only here, when notify is non-empty.
        if (!TextUtils.isEmpty(notify)) {
            notifyView?.text = notify
            notifyView?.visibility = View.VISIBLE
        }
        if (!showTips) {
            tipsView?.visibility = View.GONE
        }
        if (singleButton) {
            knowButton?.visibility = View.VISIBLE
            // Hides the two-button row; the know button takes the positive text when one is set.
            view.findViewById<LinearLayout>(R.id.ll_common_choose).visibility = View.GONE
            if (!TextUtils.isEmpty(positiveText)) {
                knowButton?.text = positiveText
            }
        }

        // All three buttons get listeners, though only the visible ones can be clicked.
        knowButton?.setOnClickListener { onKnowClick(this, it) }

        positiveButton?.setOnClickListener { onPositiveClick(this, it) }

        negativeButton?.setOnClickListener { onNegativeClick(this, it) }
        return view
    }

    /**
     * 设置提示内容
     *
     * @param tips 内容
     * @return CommonDialog
     */
    fun withTips(tips: String): CommonDialog {
        // Only stores the value; it must be called before onCreateView to appear.
        this.tips = tips
        return this
    }

    /**
     * 隐藏Tips提示
     *
     * @return CommonDialog
     */
    fun hideTips(): CommonDialog {
        showTips = false
        return this
    }

    /**
     * 设置内容
     *
     * @param content 内容
     * @return CommonDialog
     */
    fun withContent(content: String): CommonDialog {
        this.content = content
        return this
    }

    /**
     * 设置Notify
     *
     * @param notify text
     * @return CommonDialog
     */
    fun withNotify(notify: String): CommonDialog {
        this.notify = notify
        return this
    }

    /**
     * 设置正面文案
     *
     * @param text text
     * @return CommonDialog
     */
    fun withPositiveText(text: String): CommonDialog {
        this.positiveText = text
        return this
    }

    /**
     * 设置负面文案
     *
     * @param text text
     * @return CommonDialog
     */
    fun withNegativeText(text: String): CommonDialog {
        this.negativeText = text
        return this
    }

    /**
     * 正面点击事件
     *
     * @param onPositiveClickListener onPositiveClickListener
     */
    fun setOnPositiveClickListener(onPositiveClickListener: PositiveClickListener) {
        // Replaces any listener set earlier, including one set through setPositiveAction.
        this.positiveListener = onPositiveClickListener
    }

    /**
     * 启用单个按钮
     */
    fun enableSingleButton() {
        // Must be called before onCreateView, which is the only place the flag is read.
        singleButton = true
    }

    fun setPositiveAction(l: () -> Unit) {
        // Wraps the lambda so it fits the listener interface; the last call among the positive
        // setters wins.
        this.positiveListener = PositiveClickWrapper { l() }
    }

    /**
     * 负面点击事件
     *
     * @param onNegativeClickListener onNegativeClickListener
     */
    fun setOnNegativeClickListener(onNegativeClickListener: NegativeClickListener) {
        this.negativeListener = onNegativeClickListener
    }

    fun setNegativeAction(l: () -> Unit) {
        // The last call among the negative setters wins.
        this.negativeListener = NegativeClickWrapper { l() }
    }

    /**
     * 正面点击
     */
    interface PositiveClickListener {
        fun onClick()
    }

    /**
     * 负面点击
     */
    interface NegativeClickListener {
        fun onClick()
    }

    /**
     * Click handlers shared by the buttons; each dismisses first and then runs the callback, which
     * therefore fires after dismissal is requested.
     */
    companion object {

        /**
         * The single-button mode's know button triggers the positive listener.
         */
        private                  fun onKnowClick(dialog: CommonDialog, v: View) {
            dialog.dismiss()
            if (dialog.positiveListener != null) {
                dialog.positiveListener!!.onClick()
            }
        }

        private                  fun onPositiveClick(dialog: CommonDialog, v: View) {
            dialog.dismiss()
            if (dialog.positiveListener != null) {
                dialog.positiveListener!!.onClick()
            }
        }

        /**
         * The negative listener runs only for the negative button.
         */
        private                  fun onNegativeClick(dialog: CommonDialog, v: View) {
            dialog.dismiss()
            if (dialog.negativeListener != null) {
                dialog.negativeListener!!.onClick()
            }
        }
    }
}
