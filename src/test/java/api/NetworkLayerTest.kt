/*
 * Sends requests through the app's Retrofit services and QuestionRepository to a backend started
 * once per class. One test checks the data returned for a signed request. Another checks that
 * missing or tampered signatures are refused with 401. The last checks that a missing or rejected
 * token is flagged as login lost. The backend address is set as the backend.url system property in
 * @BeforeClass, before any test runs.
 */
package api

import app.api.QuestionRepository
import app.bean.ExamConfig
import backend.StandInBackend
import kotlinx.coroutines.runBlocking
import nb.ParamSigner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vb.CancelAccountApi

/** The network layer as the app joins it (Retrofit services, ParamSigner, ApiResult) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty("backend.url", StandInBackend.start())
        }
    }

    @Test
    fun signedRequestReachesBackendAndAnswersThroughApiResult() = runBlocking {
        val result: ApiResult<ExamConfig> = QuestionRepository.getOrCreate()
            .fetchQuestionCategories(ParamSigner.sign(hashMapOf("car_type" to 1, "kemu" to 4)))
        assertTrue(result.isSuccess())
        // The returned config for car type 1 and kemu 4 has 50 questions and a pass mark of 90.
        assertEquals(50, result.data().num_questions)
        assertEquals(90, result.data().pass)
    }

    @Test
    fun unsignedOrWronglySignedRequestIsRefused() = runBlocking {
        val repository = QuestionRepository.getOrCreate()
        // Sent without ParamSigner, so the request carries no signature.
        val unsigned = repository.fetchQuestionCategories(hashMapOf("car_type" to 1, "kemu" to 4))
        // Signed first, then kemu is changed from 4 to 1, so the signature no longer matches the
        // parameters.
        val tampered = ParamSigner.sign(hashMapOf("car_type" to 1, "kemu" to 4)).apply { this["kemu"] = 1 }
        for (result in listOf(unsigned, repository.fetchQuestionCategories(tampered))) {
            assertFalse(result.isSuccess())
            assertEquals(401, result.code())
        }
    }

    @Test
    fun callWithoutValidTokenIsSeenAsLoginLost() = runBlocking {
        val api = CancelAccountApi.create()
        // Signed correctly but carries no token field.
        val noToken = api.getUserInfo(ParamSigner.sign(HashMap<String, Any>()))
        // Signed correctly, with a token value the backend does not accept.
        val staleToken = api.getUserRecord(ParamSigner.sign(hashMapOf("token" to "expired", "kemu" to 1)))
        for (result in listOf<ApiResult<*>>(noToken, staleToken)) {
            assertTrue(result.isLoginLose())
            assertFalse(result.isSuccess())
        }
    }
}
