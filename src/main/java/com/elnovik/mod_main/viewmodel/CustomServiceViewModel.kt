/*
 * Loads the FAQ list and sends user questions through the CancelAccountApi singleton. Each
 * request's parameter map is signed with ParamSigner before it is sent. Results go to faqLiveData
 * and answerLiveData with postValue, so observers get them on the main thread.
 */
package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.bean.Category
import app.bean.ChatAnswer
import app.bean.FaqResult
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import nb.ParamSigner
import vb.CancelAccountApi

class CustomServiceViewModel : BaseViewModel() {

    private val service by lazy { CancelAccountApi.getInstance() }

    val faqLiveData = MutableLiveData<FaqResult>()
    val answerLiveData = MutableLiveData<ChatAnswer>()

    /**
     * Alias that only delegates to commonQuestion.
     */
    fun loadCommonQuestion() = commonQuestion()

    fun commonQuestion() {
        launch({
            val map = HashMap<String, Any>()
            service.getFaqList(ParamSigner.sign(map))
        }, {
            // Prepend an "all" category (id 0) to the category list
            val all = Category()
            all.id = 0
            all.catename = "\u5168\u90e8"
            // faqCateAll is nullable; when it is null, no category is inserted, but the result is
            // still posted.
            it.faqCateAll?.add(0, all)
            faqLiveData.postValue(it)
        }, {
        }, showLoading = true, showError = true);
    }

    fun sendMessage(question: String) {
        launch({
            val map = HashMap<String, Any>()
            map["question"] = question
            service.askQuestion(ParamSigner.sign(map))
        }, {
            answerLiveData.postValue(it)
        }, {
        }, showLoading = true, showError = true);
    }
}
