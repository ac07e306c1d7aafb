/*
 * Shows a bottom-anchored dialog where the user picks a vehicle type and a subject, then downloads
 * the matching question bank PDF. Tapping confirm asks the view model to load a download URL, and
 * the URL arriving on downloadUrlLive starts the download through DownloadHelper. carType, subject
 * and carTypeName are changed by the selection clicks and read when the request and the file name
 * are built. Callers set the nullable callback properties to hear about the file name, the
 * finished file, and the pass or deny result from dialogData; any left unset are skipped.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.elnovik.mod_base.R
import com.elnovik.mod_base.helper.DownloadHelper
import com.elnovik.mod_main.databinding.DialogQuestBankDownloadChoiceBinding
import com.elnovik.mod_main.viewmodel.VipCenterViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ToastUtil
import java.io.File

class QuestionBankDownloadChoiceDialog : DialogFragment() {
    private lateinit var binding: DialogQuestBankDownloadChoiceBinding
    private var mViewModel: VipCenterViewModel? = null
    var carType = 1 //车型
    var subject = 1 //科目
    /**
     * Starts as the name for carType 1 so the default selection builds a matching file name
     * without any click.
     */
    var carTypeName = "小车"

    // 回调函数
    var onAllowed: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null
    var onDownloaded: ((File) -> Unit)? = null // 下载完成回调
    var onFileNamed: ((String) -> Unit)? = null // 文件命名回调

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates from the context rather than the given inflater and does not attach to the
        // container; the dialog window hosts the root.
        binding = DialogQuestBankDownloadChoiceBinding.inflate(LayoutInflater.from(context))
        // Scoped to this fragment, so each dialog instance gets its own view model and observers.
        mViewModel = ViewModelProvider(this)[VipCenterViewModel::class.java]
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Window settings go here because the dialog and its window exist by onStart; the sheet is
        // full width, sized to its content and pinned to the bottom.
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialogAnimation)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every URL emitted starts a new download, so a second confirm that yields another URL
        // downloads again.
        mViewModel?.downloadUrlLive?.observe(this) { downloadUrl ->
            startDownload(downloadUrl)
        }
        mViewModel?.dialogData?.observe(this) { isPass ->
            handleVipResult(isPass)
        }
        mViewModel?.toastData?.observe(this) { toast ->
            showToast(toast)
        }
        binding.let {
            setOnClick(it)
        }
    }

    private fun startDownload(url: String?) {
        // A null or empty URL shows a toast and returns before any callback or dismissal, leaving
        // the dialog open.
        if (url.isNullOrEmpty()) {
            ToastUtil.show("下载地址为空，请联系客服")
            return
        }
        
        // 请求通知权限
        DownloadHelper.requestNotificationPermission(requireActivity())
        
        // For example, choosing 客车 and subject 4 gives "客车科目4.pdf".
        val fileName = "${carTypeName}科目${subject}.pdf"
        
        // 回调文件名给调用方
        onFileNamed?.invoke(fileName)
        
        // The lambda runs when DownloadHelper reports completion and passes the file on through
        // notifyDownloaded.
        DownloadHelper.startDownload(requireContext(), url, fileName) { file ->
            // 下载完成后通知调用方
            notifyDownloaded(file)
        }
        // Closes without waiting for the download; state loss is allowed so dismissal does not
        // throw if state was already saved.
        dismissAllowingStateLoss()
    }
    
    private fun notifyDownloaded(file: File) {
        onDownloaded?.invoke(file)
    }

    private fun setOnClick(binding: DialogQuestBankDownloadChoiceBinding) {
        // Each button has its own flag captured by its listener; work runs on the main thread, so
        // a repeat tap within 600 ms finds the flag set and is ignored.
        var isClick = false
        binding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (isClick) return@launch
                // Sends the current selection; the reply comes back through downloadUrlLive,
                // dialogData or toastData.
                mViewModel?.loadTikuDownload(subject, carType)
                isClick = true
                delay(600)
                isClick = false
            }
        }
        var cancelClick = false
        binding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (cancelClick) return@launch
                dismissAllowingStateLoss()
                cancelClick = true
                delay(600)
                cancelClick = false
            }
        }
        var isClick1 = false
        // Initial highlights match the field defaults of carType 1 and subject 1.
        binding.llCartype1.isSelected = true
        binding.llCartype2.isSelected = false
        binding.llCartype3.isSelected = false
        binding.llCartype4.isSelected = false
        binding.tvKemu1.isSelected = true
        // Each vehicle row clears the other three and sets carType and carTypeName together, so
        // the request and the file name stay in step.
        binding.llCartype1.setOnClickListener {
            MainScope().launch {
                if (isClick1) return@launch
                binding.llCartype1.isSelected = true
                binding.llCartype2.isSelected = false
                binding.llCartype3.isSelected = false
                binding.llCartype4.isSelected = false
                carType = 1
                carTypeName = "小车"
                isClick1 = true
                delay(600)
                isClick1 = false
            }
        }
        var isClick2 = false
        binding.llCartype2.setOnClickListener {
            MainScope().launch {
                if (isClick2) return@launch
                binding.llCartype1.isSelected = false
                binding.llCartype2.isSelected = true
                binding.llCartype3.isSelected = false
                binding.llCartype4.isSelected = false
                carType = 2
                carTypeName = "客车"
                isClick2 = true
                delay(600)
                isClick2 = false
            }
        }
        var isClick3 = false
        binding.llCartype3.setOnClickListener {
            MainScope().launch {
                if (isClick3) return@launch
                binding.llCartype1.isSelected = false
                binding.llCartype2.isSelected = false
                binding.llCartype3.isSelected = true
                binding.llCartype4.isSelected = false
                carType = 3
                carTypeName = "货车"
                isClick3 = true
                delay(600)
                isClick3 = false
            }
        }
        var isClick4 = false
        binding.llCartype4.setOnClickListener {
            MainScope().launch {
                if (isClick4) return@launch
                binding.llCartype1.isSelected = false
                binding.llCartype2.isSelected = false
                binding.llCartype3.isSelected = false
                binding.llCartype4.isSelected = true
                carType = 4
                carTypeName = "摩托车"
                isClick4 = true
                delay(600)
                isClick4 = false
            }
        }
        var isClick5 = false
        // Only subjects 1 and 4 can be chosen; the two buttons clear each other.
        binding.tvKemu1.setOnClickListener {
            MainScope().launch {
                if (isClick5) return@launch
                binding.tvKemu1.isSelected = true
                binding.tvKemu4.isSelected = false
                subject = 1
                isClick5 = true
                delay(600)
                isClick5 = false
            }
        }
        var isClick6 = false
        binding.tvKemu4.setOnClickListener {
            MainScope().launch {
                if (isClick6) return@launch
                binding.tvKemu1.isSelected = false
                binding.tvKemu4.isSelected = true
                subject = 4
                isClick6 = true
                delay(600)
                isClick6 = false
            }
        }
    }

    // 处理检测结果
    private fun handleVipResult(isVip: Boolean) {
        // The Boolean comes from dialogData; with no callback set, either result does nothing.
        if (isVip) {
            onAllowed?.invoke()
        } else {
            onDenied?.invoke()
        }
    }

    // 显示Toast消息
    private fun showToast(message: String) {
        // Empty messages are dropped instead of showing a blank toast.
        if (message.isNotEmpty()) {
            ToastUtil.show(message)
        }
    }
}
