/*
 * Round-trips answer records through two DAOs of an in-memory Room database. A diff record is
 * looked up by the values stored as correctCount, rank and progress. A category record is updated,
 * listed and deleted by its progress, rank and total.
 */
package app.dao

import androidx.room.Room
import app.database.DriverCategoryRecord
import app.database.DriverDiffRecord
import com.calnevo.lib_repository.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {
    /**
     * Kept in memory only. allowMainThreadQueries lets the test call the DAOs directly on its own
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun answerRecordsRoundTripThroughTheDaos() {
        db.diffRecordDao().insert(DriverDiffRecord().apply { key = "d1"; correctCount = 55; wrongCount = 1; rank = 4; progress = 2 })
        // The arguments 55, 4 and 2 match the correctCount, rank and progress just stored.
        val diff = db.diffRecordDao().getByQuestionId(55, 4, 2)!!
        assertEquals(listOf("d1", 1), listOf(diff.key, diff.wrongCount))

        val category = db.categoryDao()
        category.insert(DriverCategoryRecord().apply { key = "c1"; correctCount = 77; wrongCount = 1; progress = 12; rank = 1; total = 3 })
        // findByKey(77, 12, 1, 3) matches the stored correctCount 77, progress 12, rank 1 and
        // total 3, then wrongCount goes from 1 to 2.
        category.update(category.findByKey(77, 12, 1, 3)!!.apply { wrongCount = 2 })
        assertEquals(listOf(2), category.getAll(12, 1, 3).map { it.wrongCount })
        // Deletes by progress, rank and total, so the following lookup returns null.
        category.delete(12, 1, 3)
        assertNull(category.findByKey(77, 12, 1, 3))
        db.close()
    }
}
