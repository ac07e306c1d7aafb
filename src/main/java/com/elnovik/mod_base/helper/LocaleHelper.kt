/*
 * Chooses and applies app locales by editing the configuration object of a Context's resources.
 * setLocale defaults to the stored language setting. wrapContext and updateResourcesLocale use the
 * device default, narrowed to simplified Chinese, Taiwan Chinese or English. applyLocale always
 * applies simplified Chinese, passes it to UserManager and makes it the process-wide default list.
 * That default then drives later getSupportedLocale calls.
 */
package com.elnovik.mod_base.helper

import android.content.Context
import android.content.res.Resources
import android.os.LocaleList
import user.UserManager
import java.util.Locale

object LocaleHelper {

    private fun getLanguageLocale(): Locale {
        val settings by lazy { UserManager.getSettings() }
        return when (settings.language.value) {
            0 -> {   // 跟随系统
                // Any system locale with language "zh" becomes Taiwan, including zh-CN.
                var locale = Resources.getSystem().configuration.locales[0]
                if (locale.language == "zh") { // 确保是中文时使用台湾语言环境
                    locale = Locale.TAIWAN
                }
                locale
            }
            1 -> Locale.ENGLISH
            2 -> Locale.TAIWAN
            else -> Locale.ENGLISH
        }
    }

    private fun getSupportedLocale(): Locale {
        val current = LocaleList.getDefault()[0]
        // Rebuilding the locale keeps only language and country. For example, en-US does not equal
        // Locale.ENGLISH, which has no country, so it falls to the else branch and still yields
        // English.
        return when (Locale(current.language, current.country)) {
            Locale.CHINA -> Locale.CHINA
            Locale.ENGLISH -> Locale.ENGLISH
            Locale.TAIWAN -> Locale.TAIWAN
            else -> Locale.ENGLISH
        }
    }
    /**
     * The default argument is evaluated on each call, so the current setting is read then.
     */
    fun setLocale(context: Context, locale: Locale = getLanguageLocale()) {
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLocales(LocaleList(locale))
    }

    fun applyLocale(context: Context) {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        val locale = Locale.CHINA

        // 确保UserManager中的locale是最新的
        UserManager.updateLocale(locale)

        // 设置Locale
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        // After this, LocaleList.getDefault() returns zh-CN, so getSupportedLocale yields
        // Locale.CHINA.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        resources.updateConfiguration(configuration, displayMetrics)
    }

    /**
     * 创建带语言配置的上下文
     */
    fun wrapContext(context: Context): Context {
        return createLocalizedContext(context)
    }

    private fun updateResourcesLocale(context: Context) {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        configuration.setLocale(getSupportedLocale())
        resources.updateConfiguration(configuration, displayMetrics)
    }

    private fun createLocalizedContext(context: Context): Context {
        // 获取当前支持的语言
        val locale = getSupportedLocale()
        val config = context.resources.configuration
        config.setLocale(locale)
        // 配置语言
        config.setLocales(LocaleList(locale))
        // The returned context is new, but config is the source context's own configuration
        // object, already changed above.
        return context.createConfigurationContext(config)
    }

}
