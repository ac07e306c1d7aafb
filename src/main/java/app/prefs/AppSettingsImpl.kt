/*
 * Persists app settings in the private SharedPreferences file named settings, implementing
 * SettingsStore with getter and setter pairs over fixed keys. Ints, booleans, longs and strings
 * are stored directly. Objects and lists are turned into JSON with a new Gson instance on each
 * call and parsed back the same way, and an empty string means nothing is stored, so a fresh
 * default object or an empty list is returned. Several reward and ad gates store a yyyyMMdd stamp
 * when marked and report open again once today's string differs from it. Some keys embed ids or
 * the current driver type, so the same call can address a different value after setCarType.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.bean3.PageSettings as AbTestBean
import app.bean3.AdBean
import app.bean3.CityItem
import app.bean3.CourseDate
import app.bean3.SwitchItem
import app.settings.DarkTheme
import app.settings.Language
import app.settings.LightTheme
import app.settings.SettingsStore
import app.settings.ThemeType
import util.DateFormatter
import com.google.gson.Gson
import java.util.Locale

/**
 * The Context is used only to open the preferences file the first time prefs is touched.
 */
class AppSettingsImpl(val context: Context) : SettingsStore {

    /**
     * These strings are the names stored on disk, so renaming one makes values saved under the old
     * name unreachable through this class. KEY_SKILL_INDEX, KEY_LIVE_PROGRESS, KEY_IN_REVIEW and
     * KEY_KEMU are only prefixes, and methods append ids to them.
     */
    companion object {
        const val KEY_AUTO_SKIP_NEXT = "auto_skip_next"
        const val KEY_CITY_INFO = "city_info"
        const val KEY_DRIVER_TYPE = "driver_type"
        const val KEY_SKILL_INDEX = "skill_index"
        const val KEY_YOUHUI_NUM = "youhui_num"
        const val KEY_VIDEO_LIVE_FREE = "video_live_free"
        const val KEY_LIVE_PROGRESS = "live_progress"
        const val KEY_SHOW_VIDEO_GUIDE = "is_show_video_guide"
        const val KEY_IS_DIY = "is_diy"
        const val KEY_LANGUAGE = "language"
        const val KEY_THEME_TYPE = "themeType"
        const val KEY_LIGHT_THEME_TYPE = "light_theme_type"
        const val KEY_DARK_THEME_TYPE = "dark_theme_type"
        const val KEY_AGREE_AGREEMENT = "agree_agreement"
        const val KEY_VIDEO_PATH = "video_path"
        const val KEY_SOUND_TYPE = "sound_type"
        const val KEY_CLOSE_AD_DAY = "close_ad_day"
        const val KEY_AD_PERMISSION = "ad_permission"
        const val KEY_INSTALL_PERMISSION = "install_permission"
        const val KEY_LIVE_REWARD_DATE = "live_reward_date"
        const val KEY_SKILL_REWARD_DATE = "skill_reward_date"
        const val KEY_SKILL_NANTI_DATE = "skill_nanti_date"
        const val KEY_SKILL_MIJUAN_DATE = "skill_mijuan_date"
        const val KEY_SKILL_SUCHENG_DATE = "skill_sucheng_date"
        const val KEY_KS_ID = "ks_id"
        const val KEY_CSJ_ID = "csj_id"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_OAID = "oaid"
        const val KEY_AD_LIST = "key_ad_list"
        const val KEY_PHONE_USER_ID = "phone_userid"
        const val KEY_VIP_AGREEMENT = "vip_agreement_switch_1"
        const val KEY_IN_REVIEW = "in_review"
        const val KEY_AD_POP = "ad_pop"
        const val KEY_KEMU = "kemu"
        const val KEY_SKILL_THEME = "skill_theme"
        const val KEY_SKILL_TEXT_SIZE = "skill_text_size"
        const val KEY_AB_TEST = "ab_test"
        const val KEY_PLAY_DDL = "play_ddl"
    }

    /**
     * Opening the file is deferred until the first read or write. Kotlin's lazy is synchronized by
     * default, so concurrent first calls share one SharedPreferences instance.
     */
    private val preferencesLazy = lazy {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }
    private val prefs: SharedPreferences by preferencesLazy

    override fun setAdPopList(adList: ArrayList<AdBean>) {
        // The core-ktx edit block applies without committing by default. It returns before the
        // disk write, but later reads through prefs already see the new value. Each call replaces
        // the whole stored list.
        prefs.edit {
            putString(KEY_AD_POP, Gson().toJson(adList))
        }
    }

    /**
     * Returns true unless the stored yyyyMMdd stamp equals today's. An empty value means markRewardWatched
     * never ran. That also returns true.
     */
    override fun isAdEnabled(): Boolean {
        val date = prefs.getString(KEY_LIVE_REWARD_DATE, "") ?: ""
        if (date.isEmpty()) {
            return true
        }
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        // This is plain string inequality, so a stamp from any other day counts as open, whether
        // it is earlier or later than today.
        return date != today
    }

    override fun setCityItem(cityInfo: CityItem) {
        prefs.edit {
            // getCityItem parses this JSON back with CityItem::class.java.
            putString(KEY_CITY_INFO, Gson().toJson(cityInfo))
        }
    }

    override fun setLightTheme(value: LightTheme?) {
        prefs.edit {
            // A null argument stores LightTheme.DEFAULT's value instead of removing the key.
            putInt(KEY_LIGHT_THEME_TYPE, (value ?: LightTheme.DEFAULT).value)
        }
    }

    /**
     * Same daily gate as isAdEnabled, keyed on the date written by markRewardAd.
     */
    override fun isRewardAdOpen(): Boolean {
        val date = prefs.getString(KEY_SKILL_MIJUAN_DATE, "") ?: ""
        if (date.isEmpty()) {
            return true
        }
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        return date != today
    }

    /**
     * One flag per id, for example id 5 is stored as "in_review_5". isInReview reads it with
     * default true.
     */
    override fun setInReview(id: Int, mute: Boolean) {
        prefs.edit {
            putBoolean(KEY_IN_REVIEW + "_" + id, mute)
        }
    }

    override fun isDiyEnabled(): Boolean = prefs.getBoolean(KEY_IS_DIY, false)

    override fun isInReview(item: Int): Boolean {
        return prefs.getBoolean(KEY_IN_REVIEW + "_" + item, true)
    }

    /**
     * The key parts are, in order, id, handler, car type, taskId and itemId, followed by the
     * literal 123 joined directly on. For example, id 1, handler 2, car type 1, taskId 3 and
     * itemId 4 give skill_index1-2-1-3-4123. An absent key reads as 0.
     */
    override fun getProgress(id: Int, handler: Int, taskId: Int, itemId: Int): Int {
        val uid = getCarType()
        // uid comes from getCarType, so changing the driver type reads a separate set of values.
        return prefs.getInt(KEY_SKILL_INDEX + id + "-" + handler + "-" + uid + "-" + taskId + "-" + itemId + "123", 0)
    }

    override fun getRemainingCount(): Int {
        // Returns 200 until setRemainingCount stores a value.
        return prefs.getInt(KEY_YOUHUI_NUM, 200)
    }

    override fun getTextSizeMode(): Int {
        // Returns 3 until setTextSizeMode writes the key.
        return prefs.getInt(KEY_SKILL_TEXT_SIZE, 3)
    }

    override fun setSubject(item: Int, position: Int) {
        // The key is kemu with item appended and no separator, so item 2 writes kemu2. getSubject
        // reads it back with default 1.
        prefs.edit {
            putInt(KEY_KEMU + item, position)
        }
    }

    /**
     * Daily gate on the date written by markRewardVideo.
     */
    override fun isRewardVideoOpen(): Boolean {
        val date = prefs.getString(KEY_SKILL_REWARD_DATE, "") ?: ""
        if (date.isEmpty()) {
            return true
        }
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        return date != today
    }

    /**
     * Reads the key that setAutoPlay writes and defaults to true when it is absent.
     */
    override fun isAutoPlay(): Boolean = prefs.getBoolean(KEY_AD_PERMISSION, true)

    override fun savePlayProgress(item: Int, duration: Long) {
        prefs.edit {
            // The key is live_progress plus the item number, for example live_progress12.
            // getPlayProgress reads it back as 0 when absent.
            putLong(KEY_LIVE_PROGRESS + item, duration)
        }
    }

    override fun setIsAutoSkipOn(value: Boolean) {
        prefs.edit {
            putBoolean(KEY_AUTO_SKIP_NEXT, value)
        }
    }

    override fun saveProgress(value: Int, handler: Int, taskId: Int, itemId: Int, id: Int) {
        // The driver type is read at write time. The key parts are, in order, handler, taskId, car
        // type, itemId and id, then 123.
        val uid = getCarType()
        prefs.edit {
            putInt(
                KEY_SKILL_INDEX + handler + "-" + taskId + "-" + uid + "-" + itemId + "-" + id + "123",
                value
            )
        }
    }

    override fun getCityItem(): CityItem {
        val cityInfo = prefs.getString(KEY_CITY_INFO, "") ?: ""
        // When nothing is saved, a new default item is built on every call and is not written
        // back, so changes to it are not persisted.
        if (cityInfo.isEmpty()) {
            val item = CityItem()
            item.name = "全国"
            item.abname = "全国"
            item.citycode = "110000"
            return item
        }
        return Gson().fromJson(cityInfo, CityItem::class.java)
    }

    override fun getCourseData(): CourseDate {
        // This key holds the day stamp and course id list that reportRewardVideo maintains. Empty
        // storage yields a new CourseDate that is not saved.
        val time = prefs.getString(KEY_VIDEO_LIVE_FREE, "") ?: ""
        if (time.isEmpty()) {
            return CourseDate()
        }
        return Gson().fromJson(time, CourseDate::class.java)
    }

    /**
     * Defaults to true until setIsPlayDdlOn writes.
     */
    override fun isPlayDdlOn(): Boolean = prefs.getBoolean(KEY_PLAY_DDL, true)

    override fun setMode(item: Int) {
        prefs.edit {
            putInt(KEY_SOUND_TYPE, item)
        }
    }

    /**
     * Reads KEY_AD_POP, the key written by setAdPopList.
     */
    override fun getAdPopList(): ArrayList<AdBean> {
        val adListStr = prefs.getString(KEY_AD_POP, "") ?: ""
        if (adListStr.isEmpty()) {
            return arrayListOf()
        }
        return Gson().fromJson(adListStr, AdPopListToken().type)
    }

    override fun setTextSizeMode(target: Int) {
        prefs.edit {
            putInt(KEY_SKILL_TEXT_SIZE, target)
        }
    }

    override fun getLocale(): Locale {
        // Falls back to the device's default Locale when the stored Language has a null locale.
        return getLanguage().locale ?: Locale.getDefault()
    }

    override fun isNotify(): Boolean {
        return prefs.getBoolean(KEY_INSTALL_PERMISSION, true)
    }

    /**
     * Stores a DarkTheme value, with null stored as DarkTheme.DEFAULT. getResultCallback reads it
     * back.
     */
    override fun setResultCallback(value: DarkTheme?) {
        prefs.edit {
            putInt(KEY_DARK_THEME_TYPE, (value ?: DarkTheme.DEFAULT).value)
        }
    }

    override fun setDiyEnabled(value: Boolean) {
        prefs.edit {
            putBoolean(KEY_IS_DIY, value)
        }
    }

    /**
     * Progress values saved under the previous type stay stored and become reachable again when
     * the type is set back.
     */
    override fun setCarType(driverType: Int) {
        prefs.edit {
            putInt(KEY_DRIVER_TYPE, driverType)
        }
    }

    override fun setNotify(value: Boolean) {
        prefs.edit {
            putBoolean(KEY_INSTALL_PERMISSION, value)
        }
    }

    /**
     * Writes the is_show_video_guide flag that isEnabled reads.
     */
    override fun setEnabled(itemPosition: Boolean) {
        prefs.edit {
            putBoolean(KEY_SHOW_VIDEO_GUIDE, itemPosition)
        }
    }

    override fun getUserId(): Int {
        // -1 stands for "never set". setUserId writes this key.
        return prefs.getInt(KEY_PHONE_USER_ID, -1)
    }

    override fun setIsPlayDdlOn(state: Boolean) {
        prefs.edit {
            putBoolean(KEY_PLAY_DDL, state)
        }
    }

    override fun getAdList(): ArrayList<AdBean> {
        val adListStr = prefs.getString(KEY_AD_LIST, "") ?: ""
        // Empty storage returns a new empty list rather than null, so callers can iterate at once.
        if (adListStr.isEmpty()) {
            return arrayListOf()
        }
        return Gson().fromJson(adListStr, AdListToken().type)
    }

    override fun setAdList(adList: ArrayList<AdBean>) {
        prefs.edit {
            // Overwrites the whole list. getAdList parses it with AdListToken.
            putString(KEY_AD_LIST, Gson().toJson(adList))
        }
    }

    override fun isPrivacyAccepted(): Boolean {
        // Stays false until setPrivacyAccepted(true) runs.
        return prefs.getBoolean(KEY_AGREE_AGREEMENT, false)
    }

    /**
     * Stores under the device_id key, which getTitle reads back as a String.
     */
    override fun setTitle(id: String) {
        prefs.edit {
            putString(KEY_DEVICE_ID, id)
        }
    }

    /**
     * Defaults to true until setIsAutoSkipOn writes.
     */
    override fun isAutoSkipOn(): Boolean = prefs.getBoolean(KEY_AUTO_SKIP_NEXT, true)

    override fun getLabel(): String? {
        // Returns the string saved by setLabel, or an empty string when absent.
        return prefs.getString(KEY_CLOSE_AD_DAY, "")
    }

    override fun setOptions(vipAgree: SwitchItem) {
        prefs.edit {
            putString(KEY_VIP_AGREEMENT, Gson().toJson(vipAgree))
        }
    }

    override fun getPlayProgress(itemId: Int): Long {
        return prefs.getLong(KEY_LIVE_PROGRESS + itemId, 0)
    }

    /**
     * Stamps today so isRewardAdOpen returns false until the date string changes.
     */
    override fun markRewardAd() {
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        prefs.edit {
            putString(KEY_SKILL_MIJUAN_DATE, today)
        }
    }

    override fun getLanguage(): Language {
        // An absent key is read as 0 first. When fromValue returns null for the stored int,
        // FOLLOW_SYSTEM is used.
        return Language.fromValue(prefs.getInt(KEY_LANGUAGE, 0)) ?: Language.FOLLOW_SYSTEM
    }

    override fun getOaid(): String {
        return prefs.getString(KEY_OAID, "") ?: ""
    }

    /**
     * Daily gate on the date written by markNantiReward.
     */
    override fun isNantiRewardOpen(): Boolean {
        val date = prefs.getString(KEY_SKILL_NANTI_DATE, "") ?: ""
        if (date.isEmpty()) {
            return true
        }
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        return date != today
    }

    override fun getResultCallback(): DarkTheme {
        // An absent key reads as 0, and a null from fromValue gives DarkTheme.DEFAULT.
        return DarkTheme.fromValue(prefs.getInt(KEY_DARK_THEME_TYPE, 0)) ?: DarkTheme.DEFAULT
    }

    override fun getThemeSetting(): ThemeType {
        // An absent key reads as 0, and a null from fromValue falls back to LIGHT.
        return ThemeType.fromValue(prefs.getInt(KEY_THEME_TYPE, 0)) ?: ThemeType.LIGHT
    }

    override fun setThemeSetting(value: ThemeType?) {
        prefs.edit {
            // A null argument stores LIGHT's value.
            putInt(KEY_THEME_TYPE, (value ?: ThemeType.LIGHT).value)
        }
    }

    /**
     * Stamps today, so isRewardVideoOpen returns false for the rest of that day.
     */
    override fun markRewardVideo() {
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        prefs.edit {
            putString(KEY_SKILL_REWARD_DATE, today)
        }
    }

    override fun setAbTest(item: ArrayList<AbTestBean>) {
        prefs.edit {
            // Overwrites every stored entry. getAbTest later picks one of them by type.
            putString(KEY_AB_TEST, Gson().toJson(item))
        }
    }

    override fun getOptions(): SwitchItem {
        // Reads the JSON that setOptions writes. Empty storage gives a new SwitchItem that is not
        // saved.
        val switchItemStr = prefs.getString(KEY_VIP_AGREEMENT, "") ?: ""
        if (switchItemStr.isEmpty()) {
            return SwitchItem()
        }
        return Gson().fromJson(switchItemStr, SwitchItem::class.java)
    }

    /**
     * Returns the path saved by setCaption, or an empty string when absent.
     */
    override fun getCaption(): String? = prefs.getString(KEY_VIDEO_PATH, "")

    override fun setUserId(value: Int) {
        prefs.edit {
            putInt(KEY_PHONE_USER_ID, value)
        }
    }

    /**
     * Stamps today, closing isNantiRewardOpen until the date string changes.
     */
    override fun markNantiReward() {
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        prefs.edit {
            putString(KEY_SKILL_NANTI_DATE, today)
        }
    }

    override fun getTitle(): String = prefs.getString(KEY_DEVICE_ID, "").toString()

    override fun setAutoPlay(value: Boolean) {
        prefs.edit {
            putBoolean(KEY_AD_PERMISSION, value)
        }
    }

    override fun setRemainingCount(value: Int) {
        prefs.edit {
            putInt(KEY_YOUHUI_NUM, value)
        }
    }

    /**
     * Stores today's stamp, so isAdEnabled returns false for the rest of that day.
     */
    override fun markRewardWatched() {
        val date = DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        prefs.edit {
            putString(KEY_LIVE_REWARD_DATE, date)
        }
    }

    override fun getThemeMode(): Int = prefs.getInt(KEY_SKILL_THEME, 1)

    override fun getLightTheme(): LightTheme {
        // Unlike the dark theme key, an absent key here falls back to LightTheme.DEFAULT's own
        // value.
        return LightTheme.fromValue(prefs.getInt(KEY_LIGHT_THEME_TYPE, LightTheme.DEFAULT.value))
            ?: LightTheme.DEFAULT
    }

    override fun setLabel(day: String) {
        prefs.edit {
            putString(KEY_CLOSE_AD_DAY, day)
        }
    }

    /**
     * Keeps one day's list of course ids, and the first report on a new day replaces both the date
     * and the list. For example, a stored list [3, 7] from another day plus courseId 5 becomes
     * today's [5]. Reporting 5 again today leaves [5], and reporting 8 then makes [5, 8].
     */
    override fun reportRewardVideo(courseId: Int) {
        var status = prefs.getString(KEY_VIDEO_LIVE_FREE, "") ?: ""
        // Nothing is stored yet, so the method starts today's record with just this id and returns
        // early.
        if (status.isEmpty()) {
            val today =
                DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
            val courseDate = CourseDate()
            courseDate.date = today
            courseDate.courseIdList.add(courseId)
            status = Gson().toJson(courseDate)
            prefs.edit {
                putString(KEY_VIDEO_LIVE_FREE, status)
            }
            return
        }
        val courseDate = Gson().fromJson(status, CourseDate::class.java)
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        if (courseDate.date == today) {
            // Same-day reports add only ids not already in the list, so repeats are ignored.
            if (!courseDate.courseIdList.contains(courseId)) {
                courseDate.courseIdList.add(courseId)
            }
        } else {
            // Any other day string, earlier or later, discards the previous ids.
            courseDate.date = today
            courseDate.courseIdList.clear()
            courseDate.courseIdList.add(courseId)
        }
        // Both branches reach this point, so the updated record is always written back.
        status = Gson().toJson(courseDate)
        prefs.edit {
            putString(KEY_VIDEO_LIVE_FREE, status)
        }
    }

    override fun setKsAppId(ksId: String) {
        prefs.edit {
            putString(KEY_KS_ID, ksId)
        }
    }

    /**
     * Daily gate on the date written by markAdOpen.
     */
    override fun isAdOpen(): Boolean {
        val date = prefs.getString(KEY_SKILL_SUCHENG_DATE, "") ?: ""
        if (date.isEmpty()) {
            return true
        }
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        return date != today
    }

    // Returns the last stored A/B test entry with the given type, or an empty one.
    override fun getAbTest(type: Int): AbTestBean {
        val abTestStr = prefs.getString(KEY_AB_TEST, "") ?: ""
        if (abTestStr.isEmpty()) {
            return AbTestBean()
        }
        // Stays the blank bean unless an entry with a matching type replaces it. Each call parses
        // the whole stored JSON again.
        var result = AbTestBean()
        // Gson builds an ArrayList for a List type, which this cast relies on.
        val list = Gson().fromJson<Any>(abTestStr, AbTestListToken().type) as ArrayList<AbTestBean>
        // There is no early exit, so every entry is scanned and each match overwrites the previous
        // one.
        list.forEach {
            if (it.type == type) {
                result = it
            }
        }
        return result
    }

    /**
     * Defaults to 1 and is also mixed into the getProgress and saveProgress keys.
     */
    override fun getCarType(): Int = prefs.getInt(KEY_DRIVER_TYPE, 1)

    override fun getKsAppId(): String {
        return prefs.getString(KEY_KS_ID, "") ?: ""
    }

    /**
     * Stamps today, closing isAdOpen until the date string changes.
     */
    override fun markAdOpen() {
        val today =
            DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")
        prefs.edit {
            putString(KEY_SKILL_SUCHENG_DATE, today)
        }
    }

    override fun setCaption(path: String) {
        prefs.edit {
            putString(KEY_VIDEO_PATH, path)
        }
    }

    /**
     * Reads the csj_id key that setGromoreAppId writes, or an empty string when absent.
     */
    override fun getGromoreAppId(): String = prefs.getString(KEY_CSJ_ID, "") ?: ""

    override fun getMode(): Int = prefs.getInt(KEY_SOUND_TYPE, 0)

    override fun setLanguage(language: Language?) {
        prefs.edit {
            // A null argument stores FOLLOW_SYSTEM's value.
            putInt(KEY_LANGUAGE, (language ?: Language.FOLLOW_SYSTEM).value)
        }
    }

    override fun setOaid(oaid: String) {
        prefs.edit {
            putString(KEY_OAID, oaid)
        }
    }

    override fun setPrivacyAccepted(value: Boolean) {
        prefs.edit {
            putBoolean(KEY_AGREE_AGREEMENT, value)
        }
    }

    override fun setGromoreAppId(csjId: String) {
        prefs.edit {
            putString(KEY_CSJ_ID, csjId)
        }
    }

    /**
     * Stays false until setEnabled(true) writes the flag.
     */
    override fun isEnabled(): Boolean = prefs.getBoolean(KEY_SHOW_VIDEO_GUIDE, false)

    override fun setThemeMode(value: Int) {
        prefs.edit {
            // getThemeMode reads this key with default 1.
            putInt(KEY_SKILL_THEME, value)
        }
    }

    override fun getSubject(item: Int): Int {
        // Returns 1 for any item that setSubject has never written.
        return prefs.getInt(KEY_KEMU + item, 1)
    }
}
