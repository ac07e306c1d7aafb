/*
 * Enums for theme, dark and light styles and interface language, each stored as its integer value
 * and read back through fromValue.
 */
package app.settings

import java.util.Locale

/** 主题：跟随系统 / 浅色 / 深色，按 value 存储 */
enum class ThemeType(val value: Int) {
    FOLLOW_SYSTEM(0), LIGHT(1), DARK(2);

    companion object {
        /**
         * fromValue returns null for an unknown value, so ThemeType.fromValue(3) gives null; the
         * same holds in the other enums.
         */
        @JvmStatic
        fun fromValue(value: Int): ThemeType? = entries.firstOrNull { it.value == value }
    }
}

/** 深色主题样式 */
enum class DarkTheme(val value: Int) {
    DEFAULT(0);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DarkTheme? = entries.firstOrNull { it.value == value }
    }
}

/** 浅色主题样式 */
enum class LightTheme(val value: Int) {
    DEFAULT(0);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): LightTheme? = entries.firstOrNull { it.value == value }
    }
}

/** 界面语言：0 跟随系统，1 英文，2 繁体（台湾） */
enum class Language(val value: Int, val locale: Locale?) {
    /**
     * FOLLOW_SYSTEM has no locale of its own.
     */
    FOLLOW_SYSTEM(0, null), ENGLISH(1, Locale.ENGLISH), TAIWAN(2, Locale.TAIWAN);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): Language? = entries.firstOrNull { it.value == value }
    }
}
