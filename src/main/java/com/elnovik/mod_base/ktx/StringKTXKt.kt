/*
 * Extensions on String: one turns "yyyy-MM-dd" text into "今天" or a Chinese weekday name, the other
 * hides the middle four digits of an 11-digit number.
 */
package com.elnovik.mod_base.ktx

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
*   "yyyy-MM-dd" 格式的日期格式化成对应的星期（当天返回"今天"）
* */
fun String.toDateLabel(): String {
    // The default SimpleDateFormat is lenient, so a field such as month 13 rolls over instead of
    // failing, while unparseable text throws and becomes "Invalid date".
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        val date: Date = sdf.parse(this) ?: return "Invalid date"
        // Both year and day of year are compared because day of year alone repeats every year.
        val todayCal = Calendar.getInstance()
        val dateCal = Calendar.getInstance()
        dateCal.time = date

        // 比较当天日期
        val isToday = todayCal.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR) &&
                todayCal.get(Calendar.DAY_OF_YEAR) == dateCal.get(Calendar.DAY_OF_YEAR)

        when {
            isToday -> "今天"
            else -> when (dateCal.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> "星期一"
                Calendar.TUESDAY -> "星期二"
                Calendar.WEDNESDAY -> "星期三"
                Calendar.THURSDAY -> "星期四"
                Calendar.FRIDAY -> "星期五"
                Calendar.SATURDAY -> "星期六"
                Calendar.SUNDAY -> "星期日"
                else -> "Unknown"
            }
        }
    } catch (e: Exception) {
        "Invalid date"
    }
}

fun String.maskPhoneNumber(): String {
    if (this.length != 11) return this // 不是 11 位直接返回

    // 检查是否全部是数字
    if (!this.all { it.isDigit() }) return this

    // For example, "13812345678" keeps "138" and "5678" from index 7, giving "138****5678".
    val start = this.substring(0, 3)
    val end = this.substring(7)
    return "$start****$end"
}
