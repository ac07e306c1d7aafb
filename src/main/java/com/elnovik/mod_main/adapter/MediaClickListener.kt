/*
 * Chooses which image to load when a practice row's media is tapped and passes it to
 * adapter.onImageLoad with the row's ivImage. It starts from mediaContent and switches to a
 * non-empty skillMedia once the answer is revealed or any answer is recorded. A shared flag then
 * blocks repeat taps for delay ms.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class MediaClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delay: Long,
    private val item: Question,
    private val adapter: SkillPracticeAdapter,
    private val holder: SkillPracticeViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        kotlinx.coroutines.MainScope().launch {
            if (isSingleClick.element) return@launch
            var imgUrl = item.mediaContent
            if (item.isSeeAnswer) {
                if (item.skillMedia != null && item.skillMedia?.isNotEmpty() == true) {
                    imgUrl = item.skillMedia
                }
            }
            // Either condition alone is enough to switch to skillMedia.
            if (item.your_answer != 0) {
                if (item.skillMedia != null && item.skillMedia?.isNotEmpty() == true) {
                    imgUrl = item.skillMedia
                }
            }
            adapter.onImageLoad?.invoke(imgUrl, holder.ivImage)
            isSingleClick.element = true
            kotlinx.coroutines.delay(delay)
            isSingleClick.element = false
        }
    }
}
