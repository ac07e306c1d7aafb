package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import user.UserManager
import app.bean3.CategoryNode
import nb.ParamSigner
import app.api.QuestionRepository

/**
 * ViewModel that loads the category list for the category test screen.
 * 使用项目已有的QuestionRepository
 */
class CategoryTestViewModel : BaseViewModel() {
    
    private val service by lazy { 
        QuestionRepository.getInstance()
    }

    val categories = MutableLiveData<List<CategoryNode>>()

    /**
     * Load categories from the API.
     * 
     * @param subject Subject type.
     */
    fun loadCategories(subject: Int) {
        launch({
            service.fetchQuestionCounts(
                ParamSigner.sign(
                    hashMapOf<String,Any>().apply {
                        // Car type and city code are read again on every call, so each load uses
                        // the current user's values.
                        put("car_type",UserManager.store().carType())
                        put("kemu",subject)
                        // 直接从用户对象获取城市代码
                        put("citycode", UserManager.store().currentUser().citycode)
                    }
                )
            )
        }, {
            // postValue works from a background thread; if several loads finish before observers
            // run, only the last list is delivered.
            categories.postValue(it.items)
        }, {
            // Errors are ignored here
        }, showLoading = false, showToast = true)
    }
}
