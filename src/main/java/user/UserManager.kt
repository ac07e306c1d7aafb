/*
 * Gives the app one static entry point for the session, with four kinds of reads. Settings calls
 * return the current repository's settings store, user calls return the stored user, and login
 * calls ask RepositoryManager. Membership checks compare stored fields with the current time in
 * seconds. Nothing is cached, so each call resolves the current repository again and a repository
 * switch shows at once. Most members are aliases that forward to one of these few reads. The
 * phone-number helpers go through ServiceLocator and block the calling thread.
 */
package user

import app.bean2.SwitchCarTypeBean
import app.database.PhoneNum
import app.database.UserInfo
import app.settings.Language
import app.settings.SettingsStore
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.mod_base.helper.ChannelHelper
import event.LoginEvent
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.greenrobot.eventbus.EventBus
import util.newRecordKey
import java.util.Locale

/**
 * 用户会话：登录与会员状态、当前用户资料和设置的统一入口。
 * 登录状态与用户 id 读 RepositoryManager，用户资料读当前用户仓库存下的用户（后端返回），
 * 设置读该仓库的设置存储（AppSettingsImpl）。会员状态只看存下的 user_type
 * （0 普通、1 体验、2 永久、3 高级）与到期时间（秒）。
 */
object UserManager {
    @JvmField
    val instance: UserManager = this

    /**
     * Indexed by car type minus one, so type 1 maps to the first title and type 4 to the last.
     */
    private val carTypeTitles = listOf("小车", "客车", "货车", "摩托车")

    /**
     * This is a getter, not a stored value, so every access reads RepositoryManager.instance
     * again.
     */
    private val repositories get() = RepositoryManager.instance

    /**
     * Resolved through the current repository on every access, so after a user switch the reads go
     * to the new user's data.
     */
    private val share get() = repositories.currentRepository.resourceComponent.shareUserData

    /**
     * Current time in whole seconds, the same unit as the stored expiry fields compared against
     * it.
     */
    private fun now() = System.currentTimeMillis() / 1000

    // 设置存储：以下各名称都返回同一个存储

    fun settings(): SettingsStore = share.local

    val settings: SettingsStore @JvmName("settingsProperty") get() = settings()

    fun getSettings() = settings()

    fun settingsStore() = settings()

    fun prefs() = settings()

    fun getPrefs() = settings()

    fun config() = settings()

    /**
     * Renamed on the JVM for the same reason: its default getter name would clash with
     * getConfig().
     */
    val config: SettingsStore @JvmName("configProperty") get() = settings()

    fun getConfig() = settings()

    fun getAppConfig() = settings()

    fun appConfig() = settings()

    fun getStorage() = settings()

    fun storage() = settings()

    /**
     * Renamed on the JVM so its getter does not clash with getStore().
     */
    val store: SettingsStore @JvmName("storeProperty") get() = settings()

    fun store() = settings()

    fun getStore() = settings()

    fun info() = settings()

    fun getDb() = settings()

    fun getDatabase() = settings()

    val repository get() = settings()

    val recordDao get() = settings()

    fun controller() = settings()

    val airCleanerController get() = settings()

    fun getCarTypeSelector() = settings()

    fun getCityManager() = settings()

    fun getInstance() = settings()

    fun instance() = settings()

    fun get() = settings()

    fun getAppInfo() = settings()

    fun getCarInfo() = settings()

    fun getDriverInfo() = settings()

    fun getSubjectInfo() = settings()

    fun getProfile() = settings()

    fun getPersonalInfo() = settings()

    fun adInfo() = settings()

    val vipInfo get() = settings()

    fun getAccount() = settings()

    fun getCurrentDevice() = settings()

    fun getCurrent() = settings()

    fun getSession() = settings()

    fun currentLocation() = settings().getCityItem()

    /**
     * Picks the first Language whose locale equals the given one. If none matches, null is passed
     * to setLanguage.
     */
    fun updateLocale(locale: Locale) = settings().setLanguage(Language.entries.firstOrNull { it.locale == locale })

    /** 当前车型（标题按车型 1-4 取） */
    fun getCarType() = settings().getCarType().let { SwitchCarTypeBean(0, carTypeTitles.getOrElse(it - 1) { "" }, "", it) }

    /**
     * Only the type number is stored and the bean's title is dropped. getCarType rebuilds the
     * title from the number, so type 5 comes back with an empty title.
     */
    fun saveCarType(carType: SwitchCarTypeBean) = settings().setCarType(carType.type)

    // 用户资料：以下各名称都返回存下的用户

    fun getUserInfo(): UserInfo = share.userInfo

    /**
     * Renamed on the JVM so this getter does not clash with getUserInfo().
     */
    val userInfo: UserInfo @JvmName("userInfoProperty") get() = getUserInfo()

    fun userInfo() = getUserInfo()

    fun getUser() = getUserInfo()

    /**
     * Renamed on the JVM so this getter does not clash with getUser().
     */
    val user: UserInfo @JvmName("userProperty") get() = getUserInfo()

    fun user() = getUserInfo()

    fun getUserProfile() = getUserInfo()

    fun profile() = getUserInfo()

    fun getUserLoginInfo() = getUserInfo()

    /**
     * The id comes from RepositoryManager, not from the stored user object.
     */
    fun getUserId() = repositories.getUserId()

    fun token(): String = getUserInfo().token

    /** 渠道（清单 meta-data UMENG_CHANNEL） */
    fun getChannel(): String = ChannelHelper.getChannel()

    /**
     * Saving goes through RepositoryManager. The three aliases below all end here.
     */
    fun saveUser(user: UserInfo) = repositories.saveUser(user)

    fun saveUserInfo(user: UserInfo) = saveUser(user)

    fun updateUserInfo(user: UserInfo) = saveUser(user)

    fun updateLocalUser(user: UserInfo) = saveUser(user)

    // 登录状态

    fun isLogin() = repositories.isLogin()

    fun isLoggedIn() = isLogin()

    fun hasLogon() = isLogin()

    fun isUser() = isLogin()

    fun isGuest() = !isLogin()

    /**
     * Asks whether RepositoryManager holds a user id, not whether the login flag is set.
     */
    fun hasUserInfo() = repositories.hasUserId()

    /**
     * Needs both login and a non-empty mobile, so a signed-out user with a stored mobile still
     * reads as unbound.
     */
    fun isPhoneBound() = isLogin() && getUserInfo().mobile.isNotEmpty()

    /**
     * True for user type 0 alone; the login state is not checked.
     */
    fun isNewUser() = getUserInfo().user_type == 0

    /**
     * Both this and clearLoginState log out through RepositoryManager, so a new login starts from
     * a signed-out state.
     */
    fun prepareLogin() = repositories.logout()

    fun clearLoginState() = repositories.logout()

    /**
     * Only posts LoginEvent(false) on the default EventBus; the stored login is left as it is.
     */
    fun notifyLogout() = EventBus.getDefault().post(LoginEvent(false))

    /** 每次读取都直接读存储，没有要刷新的缓存 */
    fun refresh() = Unit

    // 会员状态（只来自存下的用户）

    fun getUserType() = getUserInfo().user_type

    fun getUserLevel() = getUserType()

    /**
     * Renamed on the JVM so this getter does not clash with getUserLevel().
     */
    val userLevel: Int @JvmName("userLevelProperty") get() = getUserType()

    /**
     * Type 2 counts as permanent whatever its expiry time.
     */
    fun isPermanentVip() = getUserType() == 2

    /** 永久会员，或体验、高级会员且未到期 */
    fun isVip() = getUserInfo().let { it.user_type == 2 || (it.user_type != 0 && it.vip_expires_time > now()) }

    /**
     * Renamed on the JVM to avoid clashing with isVip(). Worked cases: type 0 is never VIP, even
     * with a future expiry, and type 2 always is. Type 1 or 3 is VIP only while vip_expires_time
     * is greater than now(), so an expiry equal to the current second already counts as lapsed.
     */
    val isVip: Boolean @JvmName("isVipProperty") get() = isVip()

    fun vipFree() = isVip()

    fun checkVip() = isVip()

    fun isMember() = isVip()

    fun isVipUser() = isVip()

    fun isSubscriber() = isVip()

    fun isSpecialVip() = isVip()

    fun hasVipFlag() = isVip()

    fun getAdConfig() = isVip()

    /**
     * Type 1 with an expiry 100 seconds in the past makes isVip() false, so this is false too.
     */
    fun isTrialVip() = getUserType() == 1 && isVip()

    fun isTrial() = isTrialVip()

    fun canUpgrade() = isTrialVip()

    /**
     * True only for type 3 whose expiry is still ahead of now().
     */
    fun isSeniorVip() = getUserType() == 3 && isVip()

    fun isSuperVip() = isSeniorVip()

    fun canSeniorUpgrade() = isSeniorVip()

    /** 体验或高级会员已到期 */
    fun isExpired() = getUserType() != 0 && !isPermanentVip() && !isVip()

    /**
     * Example: type 3 with an expiry one second ago is not 0, not 2 and not VIP, so it is expired.
     * Type 0 never reads as expired.
     */
    fun isVipExpired() = isExpired()

    fun isOverdue() = isExpired()

    fun hasExpiredFlag() = isExpired()

    /**
     * Checked apart from user_type. It needs ke2_vip equal to 1 and an expiry later than now(),
     * and the subject-3 and course checks below follow the same pattern.
     */
    fun isSubject2Vip() = getUserInfo().let { it.ke2_vip == 1 && it.ke2_expires_time > now() }

    fun hasKemu2Right() = isSubject2Vip()

    fun hasSubjectTwoCourse() = isSubject2Vip()

    fun isSubject3Vip() = getUserInfo().let { it.ke3_vip == 1 && it.ke3_expires_time > now() }

    fun hasKemu3Right() = isSubject3Vip()

    fun hasSubjectThreeCourse() = isSubject3Vip()

    fun isCourseVip() = getUserInfo().let { it.course_vip == 1 && it.course_expires_time > now() }

    fun hasCourseRight() = isCourseVip()

    fun hasEssenceCourse() = isCourseVip()

    // 登录用过的手机号（phone_num 表）

    fun getMobileRecords(): List<String> =
        runBlocking { ServiceLocator.phoneNumService().getAllList() }.orEmpty().mapNotNull { it?.phoneNumber }

    /**
     * getMobileRecords blocks the caller until the table read ends. A null list becomes empty, and
     * null entries or null numbers are dropped.
     */
    fun getMobileList() = getMobileRecords()

    /**
     * Blocks until the insert returns. Each row gets a fresh random key from newRecordKey().
     */
    fun saveMobile(mobile: String) = runBlocking {
        ServiceLocator.phoneNumService().insert(PhoneNum().apply { key = newRecordKey(); phoneNumber = mobile })
    }

    /**
     * Reads the list to turn the position into a number, deletes by that number, then reads again
     * and returns the new list. A position outside the list throws IndexOutOfBoundsException
     * before anything is deleted.
     */
    fun removeMobileRecord(position: Int): List<String> {
        runBlocking { ServiceLocator.phoneNumService().delete(getMobileRecords()[position]) }
        return getMobileRecords()
    }
}
