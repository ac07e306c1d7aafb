/*
 * Renders a chat list with three view types. Types 0 and 1 show a message whose title is parsed as
 * HTML, and type 2 shows a list of suggested questions. Tapping a question opens a detail screen
 * through AppRouter, passing that question's problem_title and answer_content.
 */
package com.elnovik.mod_main.adapter

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.ChatMultiItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemChatQuestionBinding
import java.util.Objects
import router.AppRouter

/**
 * 聊天对话
 */
class ChatAdapter : BaseMultiItemQuickAdapter<ChatMultiItem, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_chat_customer)
        addItemType(1, R.layout.item_chat_self)
        addItemType(2, R.layout.item_chat_question)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMultiItem) {
        when (holder.itemViewType) {
            0,
            1 -> {
                // A null title becomes an empty string, and flag 0 is HtmlCompat's legacy parse
                // mode.
                holder.setText(R.id.tv_content, HtmlCompat.fromHtml(item.title ?: "", 0))
            }
            2 -> {
                // Each bind creates a fresh CustomServiceContentAdapter, so the inner list is
                // rebuilt whenever this row is bound again.
                val binding = ItemChatQuestionBinding.bind(holder.itemView)
                val adapter = CustomServiceContentAdapter()
                binding.questionList.adapter = adapter
                binding.questionList.layoutManager = LinearLayoutManager(binding.questionList.context)
                adapter.onItemClick = { pos ->
                    openServiceDetail(adapter, pos)
                }
                Objects.toString(item.questionList)
                adapter.setList(item.questionList)
            }
        }
    }

    companion object {
        /**
         * Looks up the tapped answer by its position in the inner question adapter, not in the
         * chat list.
         */
        private fun openServiceDetail(adapter: CustomServiceContentAdapter, pos: Int) {
            val answer = adapter.getItem(pos)
            AppRouter.buildRequest("/basic_moduleCustomServiceDetailsActivity")
                .withString("title", answer.problem_title)
                .withString("content", answer.answer_content)
                .navigation()
        }
    }
}
