/*
 * Converts between Int flag values and letter strings with fixed tables, and builds a
 * SpannableString that colours, and optionally bolds, every case-insensitive keyword match.
 */
@file:JvmName("TextSpanKt")

package com.elnovik.mod_base.ktx

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Only the fifteen listed values match: for example, 0x30 gives "AB", while 0x31 or 0 gives an
 * empty string.
 */
fun flagsToLetters(flags: Int): String {
    return when (flags) {
        0x10 -> "A"
        0x20 -> "B"
        0x30 -> "AB"
        0x40 -> "C"
        0x50 -> "AC"
        0x60 -> "BC"
        0x70 -> "ABC"
        0x80 -> "D"
        0x90 -> "AD"
        0xA0 -> "BD"
        0xB0 -> "ABD"
        0xC0 -> "CD"
        0xD0 -> "ACD"
        0xE0 -> "BCD"
        0xF0 -> "ABCD"
        else -> ""
    }
}

@JvmName("flagsToLettersOf")
fun Int.flagsToLetters(): String = flagsToLetters(this)

/**
 * Matching is exact and case-sensitive, so "BA" or "ab" yields 0x00.
 */
fun String.lettersToFlags(): Int {
    return when (this) {
        "A" -> 0x10
        "B" -> 0x20
        "C" -> 0x40
        "D" -> 0x80
        "AB" -> 0x30
        "AC" -> 0x50
        "AD" -> 0x90
        "BC" -> 0x60
        "BD" -> 0xA0
        "CD" -> 0xC0
        "ABC" -> 0x70
        "ABD" -> 0xB0
        "ACD" -> 0xD0
        "BCD" -> 0xE0
        "ABCD" -> 0xF0
        else -> 0x00
    }
}

fun String.highlightKeywords(list: ArrayList<String>?,fullWord: Boolean,color:String,setBold:Boolean=false) : SpannableString {
    val spannableString = SpannableString(this)
    // If fullWord is false or the list is null or empty, the text comes back unstyled.
    if (fullWord && list!=null && list.isNotEmpty()) {
        list.forEach { word ->
            var startIndex = indexOf(word, ignoreCase = true)
            while (startIndex != -1) {
                val endIndex = startIndex + word.length
                // 设置文字颜色
                val color_type =  Color.parseColor(color)
                spannableString.setSpan(
                    ForegroundColorSpan(color_type),
                    startIndex,
                    endIndex,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (setBold)
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                // Searching again from one past the match start also finds overlapping matches,
                // for example "aa" in "aaa" at 0 and 1.
                startIndex = indexOf(word, startIndex + 1, ignoreCase = true)
            }
        }
    }
    return spannableString
}
