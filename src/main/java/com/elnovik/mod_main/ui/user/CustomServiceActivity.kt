/*
 * Runs a customer-service screen with three lists (FAQ categories, FAQ questions and a chat) plus
 * contact shortcuts. onCreate2 builds the lists and seeds the chat with two greetings, and
 * initData asks the view model for common questions. The FAQ observer stores that result in
 * serviceData and appends a FAQ card to the chat. Category taps filter questions from serviceData,
 * and question taps open a detail screen. Sent text is appended as a user message and passed to
 * the view model, and the answer observer appends each reply; the phone and WeChat dialogs also
 * read serviceData, which stays null until the first FAQ result is observed.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.ChatMultiItem
import app.bean.FaqResult
import app.bean.ProblemAnswer
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.utils.decoration.LineItemDecoration
import com.elnovik.mod_main.adapter.ChatAdapter
import com.elnovik.mod_main.adapter.CustomServiceContentAdapter
import com.elnovik.mod_main.adapter.CustomServiceTitleAdapter
import com.elnovik.mod_main.databinding.ActivityCustomServiceBinding
import com.elnovik.mod_main.widget.dialog.CustomServicePhoneDialog
import com.elnovik.mod_main.widget.dialog.WechatCustomServiceDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.DensityUtils
import router.AppRouter

class CustomServiceActivity : BaseViewMvvmActivity<ActivityCustomServiceBinding, com.elnovik.mod_main.viewmodel.CustomServiceViewModel>() {
    private var titleAdapter: CustomServiceTitleAdapter? = null
    private var contentAdapter: CustomServiceContentAdapter? = null
    /**
     * Latest FAQ result; category filtering and both contact dialogs read it, and it is replaced
     * on every FAQ emission.
     */
    private var serviceData: FaqResult? = null
    private var chatAdapter: ChatAdapter? = null
    /**
     * Single backing list for the chat adapter; every append is followed by setList with this same
     * list. The third argument is 0 for greetings and answers, 1 for typed text and 2 for the FAQ
     * card.
     */
    private val messages = mutableListOf<ChatMultiItem>()

    override fun inflateBinding() = ActivityCustomServiceBinding.inflate(layoutInflater)

    override fun initView() {
        // Content is drawn behind the system bars, so the listener below has to supply the bottom
        // spacing itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The larger of keyboard and navigation-bar height wins: with an 800 px keyboard and a
            // 48 px bar the padding is 800, and with the keyboard hidden it is 48. The insets are
            // returned unchanged so child views still receive them.
            view.setPadding(0, 0, 0, maxOf(ime.bottom, systemBars.bottom))
            insets
        }
    }

    override fun initListener() {
        // Each flag is shared by all taps on its view, so taps within 600 ms of a handled one are ignored
        var isFeedbackClick = false
        binding.tvFeedback.setOnClickListener {
            // MainScope runs on the main dispatcher, so the flag check and the flag set happen on
            // the main thread.
            MainScope().launch {
                if (isFeedbackClick) return@launch
                AppRouter.buildRequest("/basic_moduleFeedbackActivity").navigation()
                isFeedbackClick = true
                delay(600)
                isFeedbackClick = false
            }
        }
        var isPhoneClick = false
        binding.tvPhone.setOnClickListener {
            MainScope().launch {
                if (isPhoneClick) return@launch
                showPhoneService()
                isPhoneClick = true
                delay(600)
                isPhoneClick = false
            }
        }
        var isWxCodeClick = false
        binding.tvWxCode.setOnClickListener {
            MainScope().launch {
                if (isWxCodeClick) return@launch
                showWechatService()
                isWxCodeClick = true
                delay(600)
                isWxCodeClick = false
            }
        }
        var isTitleRightClick = false
        binding.tvTitleRight.setOnClickListener {
            MainScope().launch {
                if (isTitleRightClick) return@launch
                AppRouter.buildRequest("/basic_moduleFeedbackActivity").navigation()
                isTitleRightClick = true
                delay(600)
                isTitleRightClick = false
            }
        }
        var isSendClick = false
        binding.ivSend.setOnClickListener {
            MainScope().launch {
                if (isSendClick) return@launch
                // Empty input sends nothing, but the 600 ms lock below still applies. The text is
                // read before the field is cleared.
                if(binding.inputContent.text.toString().isNotEmpty()){
                    messages.add(ChatMultiItem(binding.inputContent.text.toString(), null, 1))
                    chatAdapter?.setList(messages)
                    // Scrolls to the item just appended, which is at lastIndex.
                    binding.rvChat.smoothScrollToPosition(messages.lastIndex)
                    viewModel.sendMessage(binding.inputContent.text.toString())
                    binding.inputContent.setText("")
                }
                isSendClick = true
                delay(600)
                isSendClick = false
            }
        }
    }

    override fun initData() {
        viewModel.loadCommonQuestion()
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        initTitleList()
        initContentList()
        initChatList()
    }

    override fun registerObservers() {
        super.registerObservers()
        viewModel.faqLiveData.observe(this) { result ->
            serviceData = result
            // The FAQ card carries empty text and the result's items; each emission appends
            // another card.
            messages.add(ChatMultiItem("", result.items, 2))
            chatAdapter?.setList(messages)
        }

        viewModel.answerLiveData.observe(this) { answer ->
            messages.add(ChatMultiItem(answer.answer, null, 0))
            chatAdapter?.setList(messages)
            binding.rvChat.smoothScrollToPosition(messages.lastIndex)
        }
    }

    private fun initTitleList() {
        titleAdapter = CustomServiceTitleAdapter()
        binding.rvTitle.adapter = titleAdapter
        binding.rvTitle.layoutManager = LinearLayoutManager(binding.rvTitle.context,LinearLayoutManager.HORIZONTAL,false)
        titleAdapter?.setOnItemClick { position ->
            titleAdapter?.selectedPosition = position
            titleAdapter?.notifyDataSetChanged()

            val clickedCategory = titleAdapter?.getItem(position)
            val filteredItems = mutableListOf<ProblemAnswer>()
            // The "全部" category with id 0 shows every question
            if (clickedCategory!!.id == 0 && clickedCategory.catename == "全部") {
                // Passes serviceData?.items, which is null if no FAQ result has arrived yet.
                contentAdapter?.setNewInstance(serviceData?.items)
            } else {
                // Keeps items whose cid equals the category id. For example, category id 3 keeps
                // only items with cid 3. With no serviceData the list stays empty.
                serviceData?.items?.forEach { item ->
                    if (clickedCategory.id == item.cid) {
                        filteredItems.add(item)
                    }
                }
                contentAdapter?.setNewInstance(filteredItems)
            }
        }
    }

    private fun initContentList() {
        contentAdapter = CustomServiceContentAdapter()
        binding.rvList.adapter = contentAdapter
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)

        contentAdapter?.setOnItemClick { position ->
            val answer = contentAdapter?.getItem(position)
            // The detail screen receives the question title and its answer body as string extras.
            AppRouter.buildRequest("/basic_moduleCustomServiceDetailsActivity")
                .withString("title", answer!!.problem_title)
                .withString("content", answer.answer_content)
                .navigation()
        }
    }

    private fun initChatList() {
        chatAdapter = ChatAdapter()
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = chatAdapter

        // Adds the spacing decoration only when none exists, so calling this again does not stack
        // offsets.
        if (binding.rvChat.itemDecorationCount == 0) {
            binding.rvChat.addItemDecoration(
                LineItemDecoration(
                    DensityUtils.dpToPx(14.0f),
                    DensityUtils.dpToPx(14.0f),
                    DensityUtils.dpToPx(10.0f),
                    DensityUtils.dpToPx(10.0f)
                )
            )
        }

        // Two greeting lines of type 0 appear before any FAQ card or user message.
        messages.add(ChatMultiItem("亲爱的用户，您好，请输入您需要了解的问题关键词，例：不过包退，绑定手机。", null, 0))
        messages.add(ChatMultiItem("您也可以直接点击下方常见问题快速获取答复。", null, 0))
        chatAdapter?.setList(messages)
    }

    private fun showPhoneService() {
        // The last entry of type 1 wins
        var phone = ""
        // Entries with config_type 1 supply the phone number.
        serviceData?.customer_service?.forEach { if (it.config_type == 1) phone = it.config_value }
        val dialog = CustomServicePhoneDialog()
        dialog.phoneNumber = phone
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    private fun showWechatService() {
        // The last entry of type 2 wins
        var wechat = ""
        // Entries with config_type 2 supply the value that the dialog receives as its image URL.
        serviceData?.customer_service?.forEach { if (it.config_type == 2) wechat = it.config_value }
        val dialog = WechatCustomServiceDialog()
        dialog.imageUrl = wechat
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }
}
