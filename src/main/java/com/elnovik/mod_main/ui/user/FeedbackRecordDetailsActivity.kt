/*
 * Shows one feedback record read-only: initView takes the serialized record from the intent
 * extras, and showFeedbackDetails fills the views from it when onCreate2 runs. The record must
 * already be set by then, since a null record leaves every view untouched. Attached images appear
 * in a three-column grid, and tapping one opens a full-screen viewer.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.bean.FeedbackBean as FeedbackRecordBean
import com.bumptech.glide.Glide
import com.elnovik.lib_photo.PhotoViewer
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.FeedbackRecordImageAdapter
import com.elnovik.mod_main.databinding.ActivityFeedbackRecordDetailsBinding
import util.DensityUtils
import util.DateFormatter
import router.AppRouter
import java.util.Locale

class FeedbackRecordDetailsActivity : BaseViewMvvmActivity<ActivityFeedbackRecordDetailsBinding, BaseViewModel>() {
    @JvmField
    var feedback: FeedbackRecordBean? = null

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("反馈详情")
        showFeedbackDetails()

    }

    fun showFeedbackDetails() {
        feedback?.let {
            // update_time is treated as seconds, so it is multiplied by 1000 to give the
            // milliseconds the formatter receives.
            binding.tvTime.text = DateFormatter.format(it.update_time.toLong() * 1000, "yyyy-MM-dd")
            val adapter = FeedbackRecordImageAdapter().apply {
                setNewInstance(it.imgs)
            }
            binding.rvImage.apply {
                this.adapter = adapter
                layoutManager = GridLayoutManager(this@FeedbackRecordDetailsActivity, 3)
                // Without this guard, a second call would stack another decoration and double the
                // 20dp gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridItemDecoration(3, DensityUtils.dpToPx(20f), DensityUtils.dpToPx(20f)))
                }
            }
            adapter.imageClickListener = { url, imageView ->
                openImagePreview(url, imageView)
            }
            // Only kinds 1 to 3 have their own label. Any other value, 0 included, shows the
            // fallback label.
            when (it.kind) {
                1 -> binding.tvType.text = "意见建议"
                2 -> binding.tvType.text = "投诉举报"
                3 -> binding.tvType.text = "BUG问题"
                else -> binding.tvType.text = "其他"
            }
            // Only an exactly empty phone shows "-". A value such as a single space is shown as it
            // is.
            if (it.phone == ""){
                binding.tvPhone.text = "-"
            }else{
                binding.tvPhone.text = it.phone
            }
            binding.tvContent.text = it.content
            // Status 0 hides the reply block and shows the first state icon. Every nonzero status
            // shows the reply text and the second icon.
            if (it.handle_status==0){
                binding.viewLine.visibility = View.GONE
                binding.tvReplyTitle.visibility = View.GONE
                binding.tvReply.visibility = View.GONE
                binding.ivState.setImageResource(R.drawable.feedback_state_1)
            }else{
                binding.viewLine.visibility = View.VISIBLE
                binding.tvReplyTitle.visibility = View.VISIBLE
                binding.tvReply.visibility = View.VISIBLE
                binding.tvReply.text = it.handle_content
                binding.ivState.setImageResource(R.drawable.feedback_state_2)
            }
        }
    }

    private fun openImagePreview(url: String, imageView: ImageView) {
        val safeUrl = url.trim()
        // Empty or whitespace-only URLs open no viewer.
        if (safeUrl.isEmpty()) return
        // GIF images are loaded as animated drawables
        val isGif = safeUrl.lowercase(Locale.ROOT).endsWith(".gif")
        // The loader is replaced on each tap and captures isGif. Every image the viewer loads this
        // time uses the mode of the tapped URL.
        PhotoViewer.setImageLoader(object : PhotoViewer.ImageLoader {
            override fun show(target: ImageView, imageUrl: String) {
                // Glide is not started once the activity is finishing.
                if (isFinishing) return
                if (isGif) {
                    Glide.with(this@FeedbackRecordDetailsActivity).asGif().load(imageUrl).into(target)
                } else {
                    Glide.with(this@FeedbackRecordDetailsActivity).load(imageUrl).into(target)
                }
            }
        })
            .setClickSingleImg(safeUrl, imageView)
            .start(this)
    }

    override fun inflateBinding(): ActivityFeedbackRecordDetailsBinding {
        return ActivityFeedbackRecordDetailsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Injection runs first, so the extras read below replace any value it set on feedback.
        AppRouter.instance.injectTarget(this)
        intent?.extras?.let {
            feedback = it.getSerializable("item") as FeedbackRecordBean
        }

    }
}
