/*
 * A singleton that creates each local service implementation lazily on first use and then returns
 * the same instance through its interface type. Several accessor names return the same page
 * service.
 */
package locator

import app.settings.SettingsStore
import com.elnovik.lib_service.service.impl.DynamicAbPageServiceImpl
import com.elnovik.lib_service.service.impl.PhoneNumServiceImpl
import com.elnovik.lib_service.service.impl.SkillRecordServiceImpl
import db.DynamicAbService
import db.PhoneNumService
import db.RecordRepository
import user.UserManager

/**
 * 服务定位：创建并持有本地服务（答题记录、动态页面、手机号）
 */
object ServiceLocator {
    @JvmField
    val instance: ServiceLocator = this

    private val recordService by lazy { SkillRecordServiceImpl() }
    private val pageService by lazy { DynamicAbPageServiceImpl() }
    private val phoneNumService by lazy { PhoneNumServiceImpl() }

    fun getInstance() = this

    fun get() = this

    fun recordRepository(): RecordRepository = recordService

    fun phoneNumService(): PhoneNumService = phoneNumService

    /**
     * getDatabase, getPageRepository, api and getService all return the same pageService.
     */
    fun getDatabase(): DynamicAbService = pageService

    fun getPageRepository(): DynamicAbService = pageService

    fun api(): DynamicAbService = pageService

    fun getService(): DynamicAbService = pageService

    /**
     * The settings store is fetched from UserManager on each call and not held here.
     */
    fun getLocalStore(): SettingsStore = UserManager.settings()
}
