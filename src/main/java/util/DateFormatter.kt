/*
 * Formats epoch milliseconds with a caller's pattern in the default locale, and formats durations
 * as clock-style text.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期与时长格式化
 */
object DateFormatter {
    /**
     * A new SimpleDateFormat is made on each call, so calls share no formatter state.
     */
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun formatDate(millis: Long, pattern: String): String = format(millis, pattern)

    /**
     * A duration in milliseconds as mm:ss, or HH:mm:ss from one hour on.
     */
    fun format(millis: Long): String = formatDuration(millis)

    fun formatDuration(millis: Long): String {
        // Negative input counts as zero. For example, 3,725,000 ms gives 3725 s, split into h 1, m
        // 2, s 5 and printed as 01:02:05.
        val seconds = millis.coerceAtLeast(0) / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
