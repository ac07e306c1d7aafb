/*
 * Shows a centered consent dialog whose text links to a user agreement page and a privacy policy
 * page, and reports the user's choice through AgreementListener. onCreateView inflates the
 * binding, onViewCreated builds the styled text and wires the two buttons, and onStart sizes the
 * window. Tapping either linked phrase opens WebActivity through AppRouter with a "url" extra.
 * Tapping agree or disagree calls the matching listener method and then dismisses the dialog.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogAgreementBinding
import router.AppRouter

class AgreementDialog : DialogFragment() {
    interface AgreementListener {
        fun onAgree()
        fun onDisagree()
    }

    /**
     * Set by the caller before the dialog is shown; when it is null, both buttons only dismiss the
     * dialog.
     */
    var mOnAgreeListener: AgreementListener? = null
    private lateinit var mBinding: DialogAgreementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in the lateinit field because onViewCreated reads it after this method returns.
        mBinding = DialogAgreementBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        // Makes the window full width with its height wrapped to the content, and this is applied
        // each time the fragment starts.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stringBuilder = SpannableString(
            "感谢您信任并使用示例站！我们将通过 《用户协议》和《隐私政策》，帮助您了解我们为您提供的服务，以及我们对您的个人信息的处理方式。\n\n" +
                    " 如果您同意隐私协议，请点击“同意”"
        )
        // The range starts at the first bracketed title and ends where the conjunction after it
        // begins, so only that title is clickable. The privacy span below works the same way,
        // ending at the comma after its title.
        stringBuilder.setSpan(
            UserAgreementSpan(),
            stringBuilder.indexOf("《用户协议》"), stringBuilder.indexOf("和《隐私政策》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            PrivacyAgreementSpan(),
            stringBuilder.indexOf("《隐私政策》"), stringBuilder.indexOf("，帮助您了解我们为"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 84 is the length of the whole text
        stringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(com.elnovik.mod_main.R.color.colorThirdText61)),
            0, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Set after the full-length grey span so that the two titles render green over it.
        stringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.green_1CC978)),
            stringBuilder.indexOf("《用户协议》"), stringBuilder.indexOf("和《隐私政策》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.green_1CC978)),
            stringBuilder.indexOf("《隐私政策》"), stringBuilder.indexOf("，帮助您了解我们为"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvContent.text = stringBuilder
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvDisagree.setOnClickListener {
            mOnAgreeListener?.onDisagree()
            dismiss()
        }
        mBinding.tvAgree.setOnClickListener {
            mOnAgreeListener?.onAgree()
            dismiss()
        }
    }

    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            AppRouter.build("/basic_module/WebActivity")
                .withString("url", "https://api.sample-app.example/?s=V1.Agreement.User").navigation()
        }

        /**
         * Does not call super, so the span adds no link color or underline; the titles' color
         * comes only from the green ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    class PrivacyAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            AppRouter.build("/basic_module/WebActivity")
                .withString("url", "https://api.sample-app.example/?s=V1.Agreement.Privacy"
                ).navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
