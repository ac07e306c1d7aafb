/*
 * Carries three counters from the backend plus the subject number, all defaulting to zero.
 */
package app.bean

import java.io.Serializable

/**
 * 我的页面统计：错题数、收藏数、考试次数；kemu 由请求方写入
 */
class ExamStats : Serializable {
    var error_num = 0
    var collect_num = 0
    var exam_num = 0
    var kemu = 0
}
