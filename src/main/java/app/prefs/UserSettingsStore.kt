/*
 * Holds one user's UserSettings in memory, read from userSettings.json in that user's directory on
 * first access. Each change to the item list happens under a lock on this object and then queues a
 * save on a single worker thread. The save clones the cached settings under the same lock and
 * writes them out as JSON, so the file catches up with memory once the queued saves finish.
 */
package app.prefs

import android.content.Context
import app.database.SuChengRecordDao
import app.database.UserSettings
import app.settings.ItemStore
import com.google.gson.Gson
import com.calnevo.lib_repository.AppFileManager
import storage.FileStorage
import java.io.InputStreamReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class UserSettingsStore(val context: Context, private val userId: Int) : ItemStore {
    /**
     * One worker runs saves in the order they were queued, so two writes to the file never
     * overlap.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val gson: Gson = Gson()
    private var cachedSettings: UserSettings? = null

    /**
     * The first read loads from disk and caches the result. The getter takes no lock itself; the
     * methods that change the list wrap it in synchronized.
     */
    val settings: UserSettings
        get() {
            var current = cachedSettings
            if (current == null) {
                current = loadSettings()
                cachedSettings = current
            }
            return current
        }

    fun getUserId(): Int = userId

    override fun getSnapshot(): UserSettings =
        synchronized(this) { settings.clone() }

    override fun getItems(): ArrayList<SuChengRecordDao> =
        settings.vipCacheList

    override fun clear() {
        // Empties the stored items; the file write follows later on the worker.
        synchronized(this) { settings.vipCacheList.clear() }
        update()
    }

    /**
     * Returns at once and the write happens later, so reading the file right after a change can
     * still show the old contents.
     */
    private fun update() {
        executor.execute(Runnable {
            saveSettings()
        })
    }

    override fun removeItem(vipCachePO: SuChengRecordDao) {
        synchronized(this) { settings.vipCacheList.remove(vipCachePO) }
        update()
    }

    override fun addItem(vipCachePO: SuChengRecordDao) {
        synchronized(this) { settings.vipCacheList.add(vipCachePO) }
        update()
    }

    override fun isEmpty(): Boolean {
        return false
    }

    /**
     * A missing file gives default UserSettings. The !! throws if Gson returns null, as it does
     * for an empty file.
     */
    fun loadSettings(): UserSettings {
        val directory = AppFileManager.getUserDir(context, userId)
        val stream = FileStorage.openStream(directory, "userSettings.json")
        if (stream == null) {
            return UserSettings()
        }
        return InputStreamReader(stream).use { gson.fromJson(it, UserSettings::class.java)!! }
    }

    private fun saveSettings() {
        // If the settings were never loaded there is nothing to write, so the save is skipped.
        val current = cachedSettings ?: return
        // The clone is taken under the lock so that the JSON is built from a copy that later list
        // changes cannot alter while it is being written.
        val clone = synchronized(this) { current.clone() } ?: return
        val directory = AppFileManager.getUserDir(context, userId)
        val json = synchronized(this) { gson.toJson(clone) }
        FileStorage.writeText(directory, "userSettings.json", json)
    }

    override fun setActive(active: Boolean) {}
}
