/*
 * Bundles one user's storage behind ShareRepository. User info comes from the given ShareUser for
 * the fixed userId. The local settings and the per-user item store are each created lazily on
 * first use and then reused, so the interface getters and the public getters return the same
 * cached instances.
 */
package app.prefs

import android.content.Context
import app.database.UserInfo
import app.settings.ItemStore
import app.settings.SettingsStore
import share.ShareRepository
import share.ShareUser

class ShareUserRepository(
    val context: Context, private val userId: Int,
    private val shareUser: ShareUser
) : ShareRepository {
    override fun getLocal(): SettingsStore {
        return getLocalStore()
    }

    override fun getSettings(): ItemStore {
        return getSettingsStore()
    }

    override fun getUserInfo(): UserInfo {
        // Reads through ShareUser on every call instead of caching; with ShareUserImpl, a
        // different stored user yields an empty UserInfo.
        return shareUser.loadUser(userId)
    }

    private val localStore_initializer = lazy { createLocalStore(this) }

    fun getLocalStore(): AppSettingsImpl = localStore_initializer.value

    fun getUserId(): Int = userId

    private val settingsStore_initializer = lazy { createSettingsStore(this) }

    fun getSettingsStore(): UserSettingsStore = settingsStore_initializer.value

    companion object {
        private fun createLocalStore(repository: ShareUserRepository): AppSettingsImpl =
            AppSettingsImpl(repository.context)

        private fun createSettingsStore(repository: ShareUserRepository): UserSettingsStore =
            UserSettingsStore(repository.context, repository.userId)
    }
}
