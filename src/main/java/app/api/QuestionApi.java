/*
 * Declares the Retrofit service for the question-bank backend: each method POSTs to one ApiPaths
 * constant, sends its HashMap as the request body and decodes the reply into an ApiResponse of the
 * stated type. The trailing Continuation parameter and Object return are the Java form of a Kotlin
 * suspend function, so callers invoke these from coroutines and Retrofit resumes the continuation
 * when the call finishes. Methods come in families: category listings, All and List question
 * fetches for each bank, favorite and mistake mutations, mock-exam calls and user statistics. The
 * keys each params map needs are set by the server and are not checked here.
 */
package app.api;

import api.ApiResponse;
import api.PageResult;

import app.bean.ExamConfig;
import app.bean.ExamRecordBean;
import app.bean.QuestionSetBean;
import app.bean.UserProfileBean2;

import app.bean3.AnswerRecord;
import app.bean3.CategoryNode;
import app.bean3.Question;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation from these annotations through a dynamic proxy, so adding
 * an endpoint means adding one annotated method here and its path in ApiPaths.
 */
public interface QuestionApi {

    /**
     * Fetches the classification bank's categories, decoded as a paged list of CategoryNode.
     */
    @POST(ApiPaths.CLASSIFICATION_CATEGORY)
    Object getClassificationCategory(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<CategoryNode>>> continuation
    );

    /**
     * Each bank's All call decodes to AnswerRecord pages, while its List call decodes to Question
     * pages; keep that pairing when adding a bank so callers can treat every family alike.
     */
    @POST(ApiPaths.CLASSIFICATION_QUESTION_ALL)
    Object getClassificationQuestionAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.CLASSIFICATION_QUESTION_LIST)
    Object getClassificationQuestionList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.DIFFICULTIES_ALL)
    Object getDifficultiesAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    /**
     * Same request shape as the classification List call, sent to the difficulties bank; among the
     * bank List methods only the path differs.
     */
    @POST(ApiPaths.DIFFICULTIES_LIST)
    Object getDifficultiesList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.CONFIDENTIAL_ALL)
    Object getConfidentialAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.CONFIDENTIAL_LIST)
    Object getConfidentialList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.REGULATIONS_ALL)
    Object getRegulationsAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.REGULATIONS_LIST)
    Object getRegulationsList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.SKILL_QUESTION_ALL)
    Object getSkillQuestionAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.SKILL_QUESTION_LIST)
    Object getSkillQuestionList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    /**
     * The only category call decoded as QuestionSetBean pages; the classification bank uses
     * CategoryNode instead.
     */
    @POST(ApiPaths.SPEEDED_CATEGORY)
    Object getSpeededCategory(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<QuestionSetBean>>> continuation
    );

    @POST(ApiPaths.SPEEDED_ALL)
    Object getSpeededAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.SPEEDED_LIST)
    Object getSpeededList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    /**
     * Favorites reuse the All/List split of the banks: this List call yields Question pages and
     * getCollectAll yields AnswerRecord pages.
     */
    @POST(ApiPaths.COLLECT_LIST)
    Object getCollectList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.QUESTION_COLLECT_ALL)
    Object getCollectAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    /**
     * Favorite and mistake mutations decode to ApiResponse of Object, so no typed payload is read
     * from the reply.
     */
    @POST(ApiPaths.ADD_COLLECT)
    Object addCollect(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.DEL_COLLECT)
    Object delCollect(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Clears favorites through its own endpoint rather than through repeated delCollect calls.
     */
    @POST(ApiPaths.CLEAR_COLLECT)
    Object clearCollect(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The mistake-book calls match the favorites family one to one: All, List, add, delete and
     * clear.
     */
    @POST(ApiPaths.WRONG_ALL)
    Object getWrongAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.WRONG_LIST)
    Object getWrongList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.ADD_WRONG)
    Object addWrong(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.DEL_WRONG)
    Object delWrong(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.CLEAR_WRONG)
    Object clearWrong(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Both mock-exam question calls decode to Question pages; getExamRules returns an ExamConfig
     * and saveExam returns an untyped reply.
     */
    @POST(ApiPaths.SIMULATED_QUESTION_LIST)
    Object getSimulatedQuestionList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.SIMULATED_EXAM)
    Object getSimulatedExam(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.EXAM_RULES)
    Object getExamRules(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<ExamConfig>> continuation
    );

    @POST(ApiPaths.SAVE_EXAM)
    Object saveExam(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Exam history arrives as a single ExamRecordBean, not as a page.
     */
    @POST(ApiPaths.EXAM_RECORDS)
    Object getExamRecords(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<ExamRecordBean>> continuation
    );

    @POST(ApiPaths.PROFILE)
    Object getProfile(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<UserProfileBean2>> continuation
    );

    /**
     * Decoded as Object, so callers must inspect the untyped payload themselves.
     */
    @POST(ApiPaths.TIKU_STATISTICS)
    Object getTikuStatistics(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Records a home-page click; the reply is left untyped.
     */
    @POST(ApiPaths.STATISTICS_HOMECLICK)
    Object recordHomeClick(
            @Body
            @NotNull
            HashMap<String, Object> params,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The share URL comes back as a plain String payload inside ApiResponse.
     */
    @POST(ApiPaths.WXSHARE_URL)
    Object getWxshareUrl(
            @Body
            @NotNull
            HashMap<String, Object> params,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * Random users arrive as a page of plain strings rather than user beans.
     */
    @POST(ApiPaths.RAND_USER)
    Object getRandUser(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<String>>> continuation
    );
}
