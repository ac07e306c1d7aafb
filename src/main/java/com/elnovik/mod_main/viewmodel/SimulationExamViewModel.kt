/*
 * Backs a simulation-exam screen by turning UI actions into signed network requests. Each public
 * method builds a key-value map, signs it with ParamSigner and sends it through QuestionRepository
 * or VipApi. It then publishes the outcome to a LiveData that the screen observes. The methods
 * share no state besides these LiveData fields and the lazily created data sources, so they can be
 * called in any order.
 */
package com.elnovik.mod_main.viewmodel

import user.UserManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bean.CollectOperationResultBean
import app.bean.VipInfo
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import kotlinx.coroutines.launch
import nb.ParamSigner
import app.bean3.Question
import app.api.QuestionRepository
import vip.VipApi

class SimulationExamViewModel : BaseViewModel() {
    /**
     * Both data sources are resolved lazily, so each singleton is fetched only when the first
     * request needs it.
     */
    private val repository by lazy { QuestionRepository.getInstance() }
    private val dataSource by lazy { VipApi.getInstance() }
    val wrongResult = MutableLiveData<Boolean>()
    val priceVisible = MutableLiveData<Boolean>()
    val vipPriceData = MutableLiveData<VipInfo>()
    val questionItems = MutableLiveData<List<Question>>()
    /**
     * Carries the outcomes of both addCollect and cancelCollect: the bean's boolean is true after
     * an add and false after a cancel, and position identifies the affected list row.
     */
    val collectResult = MutableLiveData<CollectOperationResultBean>()
    val cancelCollectResult = MutableLiveData<Boolean>()
    val statisticsResult = MutableLiveData<Boolean>()

    fun addCollect(position: Int, qid: Int, kemu: Int) {
        // Uses BaseViewModel's launch helper: block runs the signed request and success posts the
        // outcome, while the empty vmEvent adds no extra handling.
        launch(
            block = {
                val params = hashMapOf<String, Any?>().apply {
                    // addWrong and cancelCollect send the same three keys; only the repository
                    // call differs.
                    this["questionId"] = qid
                    this["car_type"] = UserManager.getProfile().getCarType()
                    this["kemu"] = kemu
                }
                repository.fetchQuestionComments(ParamSigner.sign(params))
            },
            success = {
                collectResult.postValue(CollectOperationResultBean(position, qid, true))
            },
            vmEvent = {},
            isVip = false, showLoading = false
        )
    }

    fun addWrong(qid: Int, kemu: Int) {
        launch(
            block = {
                val params = hashMapOf<String, Any?>().apply {
                    this["questionId"] = qid
                    this["car_type"] = UserManager.getProfile().getCarType()
                    this["kemu"] = kemu
                }
                repository.fetchQuestionVotes(ParamSigner.sign(params))
            },
            success = {
                wrongResult.postValue(true)
            },
            vmEvent = {},
            isVip = false, showLoading = false
        )
    }

    fun cancelCollect(position: Int, qid: Int, kemu: Int) {
        launch(
            block = {
                val params = hashMapOf<String, Any?>().apply {
                    this["questionId"] = qid
                    this["car_type"] = UserManager.getProfile().getCarType()
                    this["kemu"] = kemu
                }
                repository.fetchQuestionLevels(ParamSigner.sign(params))
            },
            success = {
                collectResult.postValue(CollectOperationResultBean(position, qid, false))
            },
            vmEvent = {},
            isVip = false, showLoading = false
        )
    }

    fun getQuestionList(kemu: Int, citycode: String) {
        // The car type is read on the calling thread before launch, so the value at call time is
        // sent even if the profile changes before the request runs.
        val carType = UserManager.getProfile().getCarType()
        launch(
            block = {
                val params = hashMapOf<String, Any?>().apply {
                    this["kemu"] = kemu
                    this["car_type"] = carType
                    this["citycode"] = citycode
                }
                repository.fetchQuestionOptions(ParamSigner.sign(params))
            },
            success = { result ->
                questionItems.postValue(result.items)
            },
            vmEvent = {},
            isVip = true, showLoading = true
        )
    }

    /**
     * Unlike the other methods, this one manages loading and errors itself instead of using the
     * launch helper; isShow only goes to priceVisible and is never sent to the server.
     */
    fun getVipPrice(isShow: Boolean) {
        viewModelScope.launch {
            // The request has no fields, but the empty map is still passed through
            // ParamSigner.sign.
            val params = hashMapOf<String, Any?>()
            dialogVisible.postValue(true)
            priceVisible.postValue(isShow)
            try {
                val result = dataSource.fetchVipPrice(ParamSigner.sign(params))
                if (result.isSuccess()) {
                    // Assigning value directly works because viewModelScope runs on the main
                    // dispatcher; a non-success response sends the server's msg to toastMessage
                    // instead.
                    vipPriceData.value = result.data
                } else {
                    toastMessage.value = result.msg
                }
            } catch (e: Exception) {
                // Any thrown exception, including network failures, is shown as a toast with its
                // message, which may be null.
                toastMessage.value = e.message
            } finally {
                // Runs on every path, so the loading dialog is hidden whether the call succeeded,
                // failed or threw.
                dialogVisible.postValue(false)
            }
        }
    }

    fun saveExamScore(
        carType: Int,
        kemu: Int,
        type: Int,
        examTime: Int,
        score: Int,
        accuracy: Int
    ) {
        // All six values are sent as given, including carType, rather than read from the profile;
        // success is reported through cancelCollectResult.
        launch(
            block = {
                val params = hashMapOf<String, Any?>().apply {
                    this["car_type"] = carType
                    this["kemu"] = kemu
                    this["type"] = type
                    this["exam_time"] = examTime
                    this["score"] = score
                    this["accuracy"] = accuracy
                }
                repository.fetchQuestionHints(ParamSigner.sign(params))
            },
            success = {
                cancelCollectResult.postValue(true)
            },
            vmEvent = {},
            isVip = false, showLoading = false
        )
    }

    fun timuStatistics(true_ids: String, false_ids: String) {
        launch(
            block = {
                val params = hashMapOf<String, Any?>().apply {
                    this["true_ids"] = true_ids
                    this["false_ids"] = false_ids
                    // The kemu value is looked up from the current user's id through the profile
                    // rather than taken as a parameter.
                    this["kemu"] = UserManager.getProfile().getCarTypeByUserId(
                        UserManager.getUser().user_id
                    )
                }
                repository.fetchQuestionScores(ParamSigner.sign(params))
            },
            success = {
                statisticsResult.postValue(true)
            },
            vmEvent = {},
            isVip = false, showLoading = false
        )
    }
}
