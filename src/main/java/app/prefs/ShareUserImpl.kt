/*
 * Keeps one user's profile in the private SharedPreferences file named user, with one key per
 * UserInfo field. The file opens lazily on the first getPreferences call. saveUser and
 * saveUserAndEnv write through update, and loadUser rebuilds a UserInfo from the same keys only
 * when the stored user_id equals the requested id. Most methods are Synchronized on this object,
 * but markLoggedOut, getEnv and isLogin are not.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.database.UserInfo
import share.ShareUser

open class ShareUserImpl(private val context: Context) : ShareUser {

    /**
     * Puts every field in one editor. token, nickname, mobile and uid are put twice with the same
     * value, so the later put changes nothing. is_login comes from isLogin() so that loadUser can
     * restore it through setLogin.
     */
    private fun update(user: UserInfo) {
        getPreferences().edit {
            putInt("user_id", user.user_id)
            putString("uid", user.uid)
            putString("mobile", user.mobile)
            putString("nickname", user.nickname)
            putString("token", user.token)
            putBoolean("is_login", user.isLogin())
            putString("token", user.token)
            putInt("user_type", user.user_type)
            putLong("vip_expires_time", user.vip_expires_time)
            putInt("noread", user.noread)
            putString("nickname", user.nickname)
            putString("mobile", user.mobile)
            putInt("ke2_vip", user.ke2_vip)
            putInt("ke2_expires_time", user.ke2_expires_time)
            putInt("ke3_vip", user.ke3_vip)
            putInt("ke3_expires_time", user.ke3_expires_time)
            putString("avatar", user.avatar)
            putInt("skill_free_num", user.skill_free_num)
            putString("uid", user.uid)
            putString("wx_nickname", user.wx_nickname)
            putInt("totalCount", user.totalCount)
            putString("wx_openid", user.wx_openid)
            putInt("course_vip", user.course_vip)
            putInt("course_expires_time", user.course_expires_time)
            apply()
        }
    }

    private val preferences_initializer = lazy { createPreferences(this) }

    fun getPreferences(): SharedPreferences = preferences_initializer.value

    @Synchronized
    override fun loadUser(userId: Int): UserInfo {
        val storedUserId = getPreferences().getInt("user_id", -1)
        // -1 is the default for a missing key, so an empty file and a different stored user both
        // return a fresh UserInfo(). For example, if 42 is stored and 7 is requested, the caller
        // gets a blank object rather than user 42's data.
        if (storedUserId == -1 || storedUserId != userId) {
            return UserInfo()
        }

        val user = UserInfo()
        user.user_id = getPreferences().getInt("user_id", -1)
        user.uid = getPreferences().getString("uid", "") ?: ""
        user.mobile = getPreferences().getString("mobile", "") ?: ""
        user.nickname = getPreferences().getString("nickname", "") ?: ""
        user.token = getPreferences().getString("token", "") ?: ""
        user.setLogin(getPreferences().getBoolean("is_login", false))
        user.user_type = getPreferences().getInt("user_type", 0)
        user.vip_expires_time = getPreferences().getLong("vip_expires_time", 0)
        user.noread = getPreferences().getInt("noread", 0)
        user.avatar = getPreferences().getString("avatar", "") ?: ""
        user.ke2_vip = getPreferences().getInt("ke2_vip", 0)
        user.ke2_expires_time = getPreferences().getInt("ke2_expires_time", 0)

        user.ke3_vip = getPreferences().getInt("ke3_vip", 0)
        user.ke3_expires_time = getPreferences().getInt("ke3_expires_time", 0)

        // A missing skill_free_num reads as 10, unlike the other numeric fields, which read as 0.
        user.skill_free_num = getPreferences().getInt("skill_free_num", 10)
        user.wx_nickname = getPreferences().getString("wx_nickname", "") ?: ""
        user.totalCount = getPreferences().getInt("totalCount", 0)
        user.wx_openid = getPreferences().getString("wx_openid", "") ?: ""

        user.course_vip = getPreferences().getInt("course_vip", 0)
        user.course_expires_time = getPreferences().getInt("course_expires_time", 0)

        return user
    }

    @Synchronized
    override fun clearIfUser(userId: Int) {
        // Removes data only when the stored id matches, so an id from another user leaves the
        // current data in place; clear() removes everything unconditionally.
        if (getPreferences().getInt("user_id", -1) == userId) {
            getPreferences().edit().apply {
                clear()
                apply()
            }
        }
    }

    /**
     * Flips only is_login and leaves the token and every other field stored, so isLogin turns
     * false while getUserId still returns the stored id.
     */
    override fun markLoggedOut() {
        getPreferences().edit().apply {
            putBoolean("is_login", false)
            apply()
        }
    }

    @Synchronized
    override fun clear() {
        getPreferences().edit().apply {
            clear()
            apply()
        }
    }

    /**
     * No method in this class writes refreshTokenTime, so unless other code writes that key this
     * returns -1.
     */
    @Synchronized
    override fun getRefreshTokenTime(): Long = getPreferences().getLong("refreshTokenTime", -1L)

    /**
     * With no stored user the result is 2 and env is not read. With a user it returns env, which
     * falls back to 2 when absent and is written here only as 2 by saveUserAndEnv.
     */
    override fun getEnv(): Int {
        val userId = getPreferences().getInt("user_id", -1)
        if (userId == -1) {
            return 2
        }
        return getPreferences().getInt("env", 2)
    }

    @Synchronized
    override fun saveUser(user: UserInfo) {
        // An empty incoming token is replaced by the stored one before update, so saving a profile
        // without a token keeps the existing token. This also changes the passed-in object.
        if (user.token.length == 0) {
            user.token = getPreferences().getString("token", "") ?: ""
        }

        update(user)
    }

    @Synchronized
    override fun saveUserAndEnv(user: UserInfo) {
        update(user)

        // env goes into a second edit after update, so the profile and env are applied as two
        // separate writes.
        getPreferences().edit().apply {
            putInt("env", 2)
            apply()
        }
    }

    @Synchronized
    override fun getUserId(): Int = getPreferences().getInt("user_id", -1)

    override fun isLogin(): Boolean = getPreferences().getBoolean("is_login", false)

    companion object {
        // MODE_PRIVATE limits the file to this app, and every instance opens the same file named
        // user.
        private fun createPreferences(impl: ShareUserImpl): SharedPreferences =
            impl.context.getSharedPreferences("user", Context.MODE_PRIVATE)
    }
}
