/*
 * Feedback screen that sends content, a contact field and up to three album photos together
 * through FeedbackViewModel.feedbackWithImg. The image grid keeps the picked photos ahead of a
 * single add tile. Tapping the tile opens the EasyPhotos album for the remaining slots, and
 * onActivityResult inserts the returned photos before the tile. A successful submit, observed
 * through submitted, shows a toast and closes the screen.
 */
package com.elnovik.mod_main.ui.user

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.bean.FileBean
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.ktx.setOnSingleClickListener
import com.elnovik.mod_main.adapter.FeedbackImageAdapter
import com.elnovik.mod_main.databinding.ActivityFeedbackBinding
import com.elnovik.mod_main.viewmodel.FeedbackViewModel
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import nb.ImageEngineProvider
import nb.ParamSigner
import router.AppRouter
import util.ToastUtil

/**
 * 意见反馈：反馈内容、联系方式和最多 3 张相册图片，一起提交；右上角打开反馈记录
 */
class FeedbackActivity : BaseViewMvvmActivity<ActivityFeedbackBinding, FeedbackViewModel>() {
    private val imageAdapter = FeedbackImageAdapter()

    override fun inflateBinding() = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initView() {
        // type 0 为添加按钮，选中的图片为 type 1
        imageAdapter.setList(listOf(FileBean()))
        // The span count equals MAX_IMAGES, so every state fits one row: up to two photos plus the
        // tile, or three photos with the tile gone.
        binding.rvImage.layoutManager = GridLayoutManager(this, MAX_IMAGES)
        binding.rvImage.adapter = imageAdapter
    }

    override fun initListener() {
        imageAdapter.onItemClick = { position ->
            if (imageAdapter.getItem(position).type == 0) {
                // The picker limit is the number of free slots; for example, with one photo
                // already held the album allows 3 - 1 = 2 more.
                EasyPhotos.createAlbum(this, false, true, ImageEngineProvider.getEngine())
                    .setCount(MAX_IMAGES - imageAdapter.data.count { it.type == 1 })
                    .start(REQUEST_PHOTOS)
            }
        }
        rightTitleView?.setOnSingleClickListener(600L) {
            AppRouter.buildRequest("/basic_moduleFeedbackRecordActivity").navigation()
        }
        binding.tvSubmit.setOnSingleClickListener(600L) {
            // The text of etEmail is sent under the key phone.
            val map = hashMapOf<String, Any>(
                "content" to binding.etContent.text.toString(),
                "phone" to binding.etEmail.text.toString()
            )
            // Only type 1 entries are sent, so the add tile never reaches the upload list; paths
            // go in grid order.
            viewModel.feedbackWithImg(ParamSigner.sign(map), imageAdapter.data.filter { it.type == 1 }.map { it.path })
        }
    }

    override fun initData() {
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("意见反馈")
        setRightTitleText("反馈记录")
    }

    override fun registerObservers() {
        super.registerObservers()
        viewModel.submitted.observe(this) {
            ToastUtil.show("提交成功")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PHOTOS || resultCode != RESULT_OK) return
        val photos = data?.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS) ?: return
        // 新图片插在添加按钮之前，满 3 张时去掉添加按钮
        photos.forEach { photo ->
            imageAdapter.addData(imageAdapter.data.size - 1, FileBean().apply { type = 1; path = photo.path })
        }
        // Example: with two photos held the picker allows one more, the count reaches 3, and the
        // last item, which is the add tile, is removed.
        if (imageAdapter.data.count { it.type == 1 } >= MAX_IMAGES) {
            imageAdapter.remove(imageAdapter.data.last())
        }
    }

    companion object {
        private const val MAX_IMAGES = 3
        private const val REQUEST_PHOTOS = 1027
    }
}
