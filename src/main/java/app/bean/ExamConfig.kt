package app.bean

import java.io.Serializable

/**
 * 考试配置参数
 */
class ExamConfig : Serializable {
    var num_questions: Int = 100      // 总题目数量

    /**
     * Default total: 100 questions × 1 point each = 100, matching full_mark.
     */
    var fraction: Int = 1    // 每题分数
    var of_time: Int = 45    // 考试时间（分钟）
    var pass: Int = 90 //合格分数
    var  full_mark:Int = 100  //满分试卷

    var question_rules: String = "规矩交警局出题规则" // 出题规则
    var scoring_rules: String = "计分规则：模拟考试下不能修改答案，错1题扣1分，合格标准为90分"      // 计分规则
}
