/*
 * Hands out one Repository per user id, creating a UserRepository on first request and caching it
 * for the life of the manager. The current user id comes from a preference-backed user store, and
 * the guest uses id -1. The companion keeps one manager per Application and replaces it when
 * AppContext.app changes. Clearing data wipes the user store and the guest's settings.
 */
package com.calnevo.lib_repository

import android.annotation.SuppressLint
import android.content.Context
import api.ApiConfig
import app.database.UserInfo
import app.prefs.ShareUserImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryManager(private val context: Context) {
    private val repositories = HashMap<Int, Repository>()
    private val userStore = ShareUserImpl(context)

    fun getUserId() = userStore.userId

    // A user id of -1 stands for the guest without a logged-in user
    fun hasUserId() = userStore.userId != -1

    fun isLogin() = userStore.isLogin()

    fun getGuestRepository() = getRepository(-1)

    fun getCurrentRepository() = getRepository(getUserId())

    val guestRepository @JvmName("guestRepository") get() = getGuestRepository()

    val currentRepository @JvmName("currentRepository") get() = getCurrentRepository()

    fun clearUserRepository(userId: Int) {
        clearAllData()
    }

    fun clearAllData() {
        userStore.clear()
        getGuestRepository().resourceComponent.shareUserData.settings.clear()
    }

    fun logout() {
        userStore.markLoggedOut()
    }

    suspend fun destroyUser() = withContext(Dispatchers.IO) {
        val userId = getUserId()
        getRepository(userId)

        clearUserRepository(userId)
    }

    fun saveUser(user: UserInfo) = userStore.saveUser(user)

    /**
     * Double-checked: the unlocked read serves the cached case, and the second lookup inside the
     * lock keeps two threads from creating two repositories for the same id.
     */
    fun getRepository(userId: Int): Repository {
        val cache = repositories[userId]

        if (cache != null) {
            return cache
        }
        synchronized(this){
            repositories[userId]?.let { return it }
            // Falls back to ApiConfig.BASE_URL when the configured URL is empty, then trims every
            // trailing slash and adds one back, as Retrofit requires: "host/api//" becomes
            // "host/api/".
            val repository = UserRepository(context, userId, ApiConfig.baseUrl.ifEmpty { ApiConfig.BASE_URL }.trimEnd('/') + "/", userStore)

            repositories[userId] = repository
            return repository
        }
    }

    companion object {
        /**
         * Volatile, so the unlocked read in getOrCreateInstance sees a manager that another thread
         * published inside the lock.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var cached: RepositoryManager? = null

        val instance get() = getOrCreateInstance()

        fun getOrCreateInstance(): RepositoryManager {
            val cache = cached

            // A manager belongs to the running Application (tests make a new one each time).
            if (cache != null && cache.context === AppContext.app) {
                return cache
            }
            synchronized(this) {
                val current = cached
                if (current != null && current.context === AppContext.app) {
                    return current
                }
                val manager = RepositoryManager(AppContext.app)

                cached = manager
                return manager
            }
        }
    }
}
