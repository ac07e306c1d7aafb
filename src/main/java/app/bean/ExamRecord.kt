/*
 * Holds one exam result; all four fields default to zero.
 */
package app.bean

import java.io.Serializable

/**
 * 一次模拟考试成绩：type 0 全真、其他为考场；create_time 秒，exam_time 用时（秒）
 */
class ExamRecord : Serializable {
    var type = 0
    var create_time = 0L
    var score = 0
    var exam_time = 0
}
