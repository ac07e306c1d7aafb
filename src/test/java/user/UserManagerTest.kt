/*
 * Checks UserManager against a real repository built for each test. It covers how stored user
 * fields decide the login and VIP states, how preferences written through the stores read back,
 * and how the record service saves answer counts that the DAO then returns.
 */
package user

import app.bean3.AdBean
import app.database.DriverSkillRecord
import app.database.UserInfo
import com.calnevo.lib_repository.RepositoryBuilder
import com.calnevo.lib_repository.RepositoryManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    /**
     * Seconds, the same unit as the vip_expires_time values built from it below.
     */
    private val now = System.currentTimeMillis() / 1000

    @Before
    fun setUp() {
        // Builds the repository for the current Robolectric application before each test, so
        // UserManager and ServiceLocator read a store made for this test.
        RepositoryBuilder().build(RuntimeEnvironment.getApplication())
    }

    @Test
    fun loggedOutUserLogsInAndVipFollowsStoredUser() {
        UserManager.clearLoginState()
        assertFalse(UserManager.isLogin())
        // user_type 3 with an expiry one hour ahead counts as VIP and senior VIP and not expired.
        UserManager.saveUser(UserInfo().apply { user_id = 7; token = "t7"; login = true; user_type = 3; vip_expires_time = now + 3600 })
        assertTrue(UserManager.isLogin())
        assertEquals(7, UserManager.getUserId())
        assertTrue(UserManager.isVip() && UserManager.isSeniorVip() && !UserManager.isExpired())

        // Moving the expiry one second into the past ends VIP and marks it expired, while the
        // token is kept.
        UserManager.saveUser(UserManager.getUserInfo().apply { vip_expires_time = now - 1 })
        assertFalse(UserManager.isVip())
        assertTrue(UserManager.isExpired())
        assertEquals("t7", UserManager.token())

        // user_type 2 is permanent VIP even though the stored expiry is still in the past.
        UserManager.saveUser(UserManager.getUserInfo().apply { user_type = 2 })
        assertTrue(UserManager.isPermanentVip() && UserManager.isVip())
    }

    @Test
    fun preferencesWrittenThroughTheStoreReadBackThroughUserManager() {
        // Car type 4 reads back as the type of the driver info and as the title 摩托车.
        UserManager.getCarTypeSelector().select(4)
        assertEquals(4, UserManager.getDriverInfo().type)
        assertEquals("摩托车", UserManager.getCarType().title)

        UserManager.prefs().setIsAutoSkipOn(false)
        assertFalse(UserManager.getConfig().isAutoNext())

        // The fifth constructor argument, 3, is the only 3 among the arguments and is the id read
        // back below; the ad does not reach the pop-up list.
        val ad = AdBean(1, 1, 1, "banner", 3, 1, "", "", "", "", 1, 1, mutableListOf(), "", "", "", "", "")
        UserManager.config().saveAdItems(arrayListOf(ad))
        assertEquals(listOf(3), UserManager.getConfig().getAdList().map { it.id })
        assertTrue(UserManager.getConfig().getAdPopList().isEmpty())
    }

    @Test
    fun answerSavedThroughRecordServiceIsCountedByDao() = runBlocking {
        val records = ServiceLocator.recordRepository()
        assertTrue(records.saveRecord(DriverSkillRecord().apply { correctCount = 101; wrongCount = 1 }, 1, 0, 1, 1))
        // The second save with the same arguments returns false, yet the DAO then holds 101 right
        // and 2 wrong. So false here does not mean nothing was stored; the row holds the second
        // call's counts.
        assertFalse(records.saveRecord(DriverSkillRecord().apply { correctCount = 101; wrongCount = 2 }, 1, 0, 1, 1))
        val repository = RepositoryManager.instance.currentRepository
        // The DAO is called on the repository's own dispatcher, through withContext inside
        // runBlocking.
        val stored = withContext(repository.dispatcher) { repository.database.skillRecordDao().getByKemuAndType(1, 1)!! }
        assertEquals(listOf(101 to 2), stored.map { it.correctCount to it.wrongCount })
        assertEquals(1, records.queryRecords(1, 0, 1, 1).count { it.wrongCount == 2 })
    }
}
