/*
 * Holds the relative paths of the backend endpoints as compile-time string constants, which is
 * what lets QuestionApi use them inside @POST annotations. Every path has the form
 * /?s=V1.Module.Action, so the server picks the handler from the query parameter s rather than
 * from path segments. Constants are grouped by feature: statistics, favorites, mistakes, mock
 * exams and the various practice question banks.
 */
package app.api;

import org.jetbrains.annotations.NotNull;

/**
 * 接口路径常量。
 */
public final class ApiPaths {
    /**
     * Shared instance; every path below is static, so callers read the constants through the class
     * and never need this object.
     */
    @NotNull
    public static final ApiPaths INSTANCE = new ApiPaths();

    /** 统计：首页点击记录 */
    @NotNull
    public static final String STATISTICS_HOMECLICK = "/?s=V1.Statistics.Homeclick";

    /**
     * This endpoint returns answer records, unlike COLLECT_LIST, which returns questions;
     * QuestionApi.getCollectAll and getCollectList show the split.
     */
    @NotNull
    /** 问题收藏全部接口 */
    public static final String QUESTION_COLLECT_ALL = "/?s=V1.QuestionCollect.CollectAll";
    /** 收藏列表 */
    @NotNull
    public static final String COLLECT_LIST = "/?s=V1.QuestionCollect.CollectList";
    /** 获取微信分享 URL */
    @NotNull
    public static final String WXSHARE_URL = "/?s=V1.User.WxshareUrl";
    /** 随机用户接口 */
    @NotNull
    public static final String RAND_USER = "/?s=V1.VideoLive.RandUser";

    /** 考试记录 */
    @NotNull
    public static final String EXAM_RECORDS = "/?s=V1.Simulated.ExamRecords";
    /** 考试规则配置 */
    @NotNull
    public static final String EXAM_RULES = "/?s=V1.Simulated.ExamRules";
    /** 保存模拟考试 */
    @NotNull
    public static final String SAVE_EXAM = "/?s=V1.Simulated.SaveExam";
    /** 模拟考试 */
    @NotNull
    public static final String SIMULATED_EXAM = "/?s=V1.Simulated.SimulatedExam";
    /** 用户信息/档案接口 */
    @NotNull
    public static final String PROFILE = "/?s=V1.User.Profile";
    /** 题库统计信息 */
    @NotNull
    public static final String TIKU_STATISTICS = "/?s=V1.Statistics.TikuStatistics";

    /** 技能专项：题目列表 */
    @NotNull
    public static final String SKILL_QUESTION_LIST = "/?s=V1.Skill.QuestionList";
    /** 模拟题目列表 */
    @NotNull
    public static final String SIMULATED_QUESTION_LIST = "/?s=V1.Simulated.QuestionList";
    /** 技能专项：全部题目 */
    @NotNull
    public static final String SKILL_QUESTION_ALL = "/?s=V1.Skill.QuestionAll";

    /** 难点突破：全部题目 */
    @NotNull
    public static final String DIFFICULTIES_ALL = "/?s=V1.Strengthen.DifficultiesAll";
    /**
     * List counterpart of DIFFICULTIES_ALL: in QuestionApi the List endpoints of a bank return
     * pages of Question, while the All endpoints return pages of AnswerRecord.
     */
    @NotNull
    public static final String DIFFICULTIES_LIST = "/?s=V1.Strengthen.DifficultiesList";
    /** 保密题库：全部题目 */
    @NotNull
    public static final String CONFIDENTIAL_ALL = "/?s=V1.Strengthen.ConfidentialAll";
    /** 保密题库：题目列表 */
    @NotNull
    public static final String CONFIDENTIAL_LIST = "/?s=V1.Strengthen.ConfidentialList";
    /** 法律法规：全部题目 */
    @NotNull
    public static final String REGULATIONS_ALL = "/?s=V1.Strengthen.RegulationsAll";
    /** 法律法规：题目列表 */
    @NotNull
    public static final String REGULATIONS_LIST = "/?s=V1.Strengthen.RegulationsList";
    /** 分类题库：分类目录 */
    @NotNull
    public static final String CLASSIFICATION_CATEGORY = "/?s=V1.Classification.Category";
    /** 分类题库：全部题目 */
    @NotNull
    public static final String CLASSIFICATION_QUESTION_ALL = "/?s=V1.Classification.QuestionAll";
    /** 分类题库：题目列表 */
    @NotNull
    public static final String CLASSIFICATION_QUESTION_LIST = "/?s=V1.Classification.QuestionList";

    /** 速成冲刺：全部题目 */
    @NotNull
    public static final String SPEEDED_ALL = "/?s=V1.Speeded.SpeededAll";

    /**
     * Question-list endpoint of the speed-sprint bank, paired with SPEEDED_ALL; its categories
     * come from SPEEDED_CATEGORY.
     */
    @NotNull
    public static final String SPEEDED_LIST = "/?s=V1.Speeded.SpeededList";
    /** 添加收藏 */
    @NotNull
    public static final String ADD_COLLECT = "/?s=V1.QuestionCollect.AddCollect";
    /** 清空收藏 */
    @NotNull
    public static final String CLEAR_COLLECT = "/?s=V1.QuestionCollect.ClearCollect";
    /** 删除收藏 */
    @NotNull
    public static final String DEL_COLLECT = "/?s=V1.QuestionCollect.DelCollect";
    /** 添加错题 */
    @NotNull
    public static final String ADD_WRONG = "/?s=V1.QuestionWrong.AddWrong";
    /** 错题全部 */
    @NotNull
    public static final String WRONG_ALL = "/?s=V1.QuestionWrong.WrongAll";

    /**
     * Paged list of mistake questions, the Question-typed counterpart of WRONG_ALL.
     */
    @NotNull
    public static final String WRONG_LIST = "/?s=V1.QuestionWrong.WrongList";
    /** 删除错题 */
    @NotNull
    public static final String DEL_WRONG = "/?s=V1.QuestionWrong.DelWrong";
    /** 清空错题 */
    @NotNull
    public static final String CLEAR_WRONG = "/?s=V1.QuestionWrong.ClearWrong";

    /**
     * Category listing for the speed-sprint bank; QuestionApi decodes its pages as
     * QuestionSetBean, not as the CategoryNode used for CLASSIFICATION_CATEGORY.
     */
    @NotNull
    public static final String SPEEDED_CATEGORY = "/?s=V1.Speeded.Category";
}
