/*
 * Sends a signed map of subject, car type and city code to the repository, then posts the returned
 * question sets to LiveData for observers. The error callback does nothing.
 */
package com.elnovik.mod_main.viewmodel

import app.bean.QuestionSetBean
import androidx.lifecycle.MutableLiveData
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import user.UserManager
import nb.ParamSigner
import app.api.QuestionRepository

/**
 * ViewModel for crash category.
 */
class CrashCategoryViewModel : BaseViewModel() {

    /**
     * Resolved on first use, which is the first loadCategories call.
     */
    private val service by lazy {
        QuestionRepository.getInstance()
    }

    val categories = MutableLiveData<List<QuestionSetBean>>()

    fun loadCategories(subject: Int) {
        launch({
            service.fetchQuestionLinks(
                ParamSigner.sign(
                    hashMapOf<String, Any>().apply {
                        put("kemu", subject)
                        put("car_type", UserManager.store().carType())
                        put("citycode", UserManager.store().currentUser().citycode)
                    }
                )
            )
        }, {
            // postValue lets the result be set from any thread.
            categories.postValue(it.items)
        }, {
            // Errors are ignored here
        }, showLoading = false, showToast = false)
    }
}
