/*
 * Pairs the list of exam records, null when absent, with four integer summary figures.
 */
package app.bean

import java.io.Serializable

/**
 * 考试记录与统计：通过率、考试次数、平均分、平均正确率
 */
class ExamRecordBean : Serializable {
    var items: ArrayList<ExamRecord>? = null
    var pass_rate = 0
    var total_num = 0
    var average_score = 0
    var average_accuracy = 0
}
