/*
 * Saves a finished exam's results and reports completion through scoreLiveData. VIP pricing comes
 * from the inherited getVipPrice. The save runs with loading and error display turned off.
 */
package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import nb.ParamSigner
import app.api.QuestionRepository

class ExamFinishViewModel : BaseVipViewModel() {

    private val repository by lazy { QuestionRepository.getInstance() }

    /**
     * Only ever receives true, posted from the save's success callback.
     */
    val scoreLiveData = MutableLiveData<Boolean>()

    /** The VIP price info; isShow opens the VIP dialog when it arrives */
    fun requestVipInfo(isShow: Boolean) = getVipPrice(isShow)

    fun saveExamScore(
        car_type: Int,
        kemu: Int,
        type: Int,
        exam_time: Int,
        score: Int,
        accuracy: Int,
    ) {
        launch({
            val map = HashMap<String, Any>()
            map["car_type"] = car_type
            map["kemu"] = kemu
            map["type"] = type
            map["exam_time"] = exam_time
            map["score"] = score
            map["accuracy"] = accuracy
            // The signed score map is sent through fetchQuestionHints; the response itself is
            // never read.
            repository.fetchQuestionHints(ParamSigner.sign(map))
        }, {
            scoreLiveData.postValue(true)
        }, {
        }, showLoading = false, showError = false);
    }
}
