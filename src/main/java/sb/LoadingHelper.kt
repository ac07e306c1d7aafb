/*
 * Builds one loading Dialog when constructed and reuses it. show and dismiss check isShowing, so
 * repeated calls leave it as it is.
 */
package sb

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.elnovik.mod_base.R
import com.elnovik.mod_base.databinding.DialogLoadingBinding

/**
 * 加载框：居中显示 dialog_loading，点外部不关闭
 */
class LoadingHelper(context: Context) {
    private val dialog = Dialog(context, R.style.DialogStyle).apply {
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).root)
        // The transparent window background means only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A touch outside does not close the dialog; cancelable is left unchanged, so the back key
        // still can.
        setCanceledOnTouchOutside(false)
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
