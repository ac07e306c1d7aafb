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
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service written as Kotlin suspend functions. Each method takes a Continuation last and
 * returns Object, either the result or the suspension marker, so it is meant to be called from
 * Kotlin coroutines. Every endpoint is a POST that sends params as the request body, encoded by
 * the converter configured on the Retrofit instance.
 */
public interface QuestionApi {

    /**
     * Paths come from ApiPaths and must stay compile-time constants to be legal in the annotation.
     * Categories here arrive as pages of CategoryNode.
     */
    @POST(ApiPaths.CLASSIFICATION_CATEGORY)
    @Nullable
    Object getClassificationCategory(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<CategoryNode>>> continuation
    );

    /**
     * The *All endpoints return pages of AnswerRecord and the *List endpoints return pages of
     * Question. The same split holds for every section below.
     */
    @POST(ApiPaths.CLASSIFICATION_QUESTION_ALL)
    @Nullable
    Object getClassificationQuestionAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.CLASSIFICATION_QUESTION_LIST)
    @Nullable
    Object getClassificationQuestionList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.DIFFICULTIES_ALL)
    @Nullable
    Object getDifficultiesAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.DIFFICULTIES_LIST)
    @Nullable
    Object getDifficultiesList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.CONFIDENTIAL_ALL)
    @Nullable
    Object getConfidentialAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.CONFIDENTIAL_LIST)
    @Nullable
    Object getConfidentialList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.REGULATIONS_ALL)
    @Nullable
    Object getRegulationsAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.REGULATIONS_LIST)
    @Nullable
    Object getRegulationsList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.SKILL_QUESTION_ALL)
    @Nullable
    Object getSkillQuestionAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.SKILL_QUESTION_LIST)
    @Nullable
    Object getSkillQuestionList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    /**
     * Unlike the classification category call, this returns pages of QuestionSetBean.
     */
    @POST(ApiPaths.SPEEDED_CATEGORY)
    @Nullable
    Object getSpeededCategory(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<QuestionSetBean>>> continuation
    );

    @POST(ApiPaths.SPEEDED_ALL)
    @Nullable
    Object getSpeededAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.SPEEDED_LIST)
    @Nullable
    Object getSpeededList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.COLLECT_LIST)
    @Nullable
    Object getCollectList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.QUESTION_COLLECT_ALL)
    @Nullable
    Object getCollectAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    /**
     * Add, delete and clear calls return untyped data; only the ApiResponse wrapper is typed.
     */
    @POST(ApiPaths.ADD_COLLECT)
    @Nullable
    Object addCollect(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.DEL_COLLECT)
    @Nullable
    Object delCollect(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.CLEAR_COLLECT)
    @Nullable
    Object clearCollect(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.WRONG_ALL)
    @Nullable
    Object getWrongAll(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<AnswerRecord>>> continuation
    );

    @POST(ApiPaths.WRONG_LIST)
    @Nullable
    Object getWrongList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    @POST(ApiPaths.ADD_WRONG)
    @Nullable
    Object addWrong(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.DEL_WRONG)
    @Nullable
    Object delWrong(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.CLEAR_WRONG)
    @Nullable
    Object clearWrong(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.SIMULATED_QUESTION_LIST)
    @Nullable
    Object getSimulatedQuestionList(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    /**
     * Returns a page of questions, the same type as getSimulatedQuestionList.
     */
    @POST(ApiPaths.SIMULATED_EXAM)
    @Nullable
    Object getSimulatedExam(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<Question>>> continuation
    );

    /**
     * Returns a single ExamConfig rather than a page.
     */
    @POST(ApiPaths.EXAM_RULES)
    @Nullable
    Object getExamRules(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<ExamConfig>> continuation
    );

    @POST(ApiPaths.SAVE_EXAM)
    @Nullable
    Object saveExam(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Returns one ExamRecordBean, not a page.
     */
    @POST(ApiPaths.EXAM_RECORDS)
    @Nullable
    Object getExamRecords(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<ExamRecordBean>> continuation
    );

    /**
     * Returns one UserProfileBean2, not a page.
     */
    @POST(ApiPaths.PROFILE)
    @Nullable
    Object getProfile(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<UserProfileBean2>> continuation
    );

    /**
     * Statistics and home-click responses carry untyped data.
     */
    @POST(ApiPaths.TIKU_STATISTICS)
    @Nullable
    Object getTikuStatistics(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    @POST(ApiPaths.STATISTICS_HOMECLICK)
    @Nullable
    Object recordHomeClick(
            @Body
            @NotNull
            HashMap<String, Object> params,
            @NotNull Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The data is a single String rather than an object or a page.
     */
    @POST(ApiPaths.WXSHARE_URL)
    @Nullable
    Object getWxshareUrl(
            @Body
            @NotNull
            HashMap<String, Object> params,
            @NotNull Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * Returns a page of plain strings.
     */
    @POST(ApiPaths.RAND_USER)
    @Nullable
    Object getRandUser(
        @Body
        @NotNull
        HashMap<String, Object> params,
        @NotNull Continuation<? super ApiResponse<PageResult<String>>> continuation
    );
}
