/*
 * Stores per-question category practice records keyed by questionId, cid, kemu and driverType: the
 * abstract class declares the Room queries and CategoryRecordDaoImpl implements them by hand,
 * binding statements through two adapters and reading rows through one shared query helper. Writes
 * run inside a transaction on the given RoomDatabase.
 */
package app.dao

import androidx.room.Dao
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.DriverCategoryRecord

/**
 * 分类练习记录（driver_category_record）的访问，字段与列的对应同速成记录
 */
@Dao
abstract class CategoryRecordDao {
    /**
     * No conflict strategy is given, so Room aborts when a row with the same primary key exists.
     */
    @Insert
    abstract fun insert(record: DriverCategoryRecord)

    @Update
    abstract fun update(record: DriverCategoryRecord)

    /**
     * Returns null when no row matches all four values.
     */
    @Query("SELECT * FROM driver_category_record WHERE questionId=:questionId AND cid=:cid AND kemu=:kemu AND driverType=:driverType")
    abstract fun findByKey(questionId: Int, cid: Int, kemu: Int, driverType: Int): DriverCategoryRecord?

    @Query("SELECT * FROM driver_category_record WHERE cid=:cid AND kemu=:kemu AND driverType=:driverType")
    abstract fun getAll(cid: Int, kemu: Int, driverType: Int): List<DriverCategoryRecord>

    @Query("DELETE FROM driver_category_record WHERE cid=:cid AND kemu=:kemu AND driverType=:driverType")
    abstract fun delete(cid: Int, kemu: Int, driverType: Int)
}

/**
 * CategoryRecordDao 的 Room 实现：key→id, correctCount→questionId, wrongCount→right,
 * progress→cid, rank→kemu, total→driverType
 */
class CategoryRecordDaoImpl(private val db: RoomDatabase) : CategoryRecordDao() {
    /**
     * Its six columns line up with the positions bindRecord fills, 1 to 6.
     */
    private val insertAdapter = object : EntityInsertionAdapter<DriverCategoryRecord>(db) {
        override fun createQuery() = "INSERT OR ABORT INTO `driver_category_record` (`id`,`questionId`,`right`,`cid`,`kemu`,`driverType`) VALUES (?,?,?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: DriverCategoryRecord) = bindRecord(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<DriverCategoryRecord>(db) {
        // Seven placeholders: the six columns again, then the row's id in the WHERE clause.
        override fun createQuery() = "UPDATE OR ABORT `driver_category_record` SET `id` = ?,`questionId` = ?,`right` = ?,`cid` = ?,`kemu` = ?,`driverType` = ? WHERE `id` = ?"
        override fun bind(statement: SupportSQLiteStatement, entity: DriverCategoryRecord) {
            bindRecord(statement, entity)
            // The row is found by its id, bound here; since the SET clause binds the same key, the
            // id itself does not change.
            statement.bindString(7, entity.key)
        }
    }

    private fun bindRecord(statement: SupportSQLiteStatement, record: DriverCategoryRecord) {
        statement.bindString(1, record.key)
        // List order is bind order: correctCount goes to 2 (questionId), wrongCount to 3 (right),
        // through total at 6 (driverType), so reordering the list moves values between columns.
        listOf(record.correctCount, record.wrongCount, record.progress, record.rank, record.total)
            .forEachIndexed { index, value -> statement.bindLong(index + 2, value.toLong()) }
    }

    override fun insert(record: DriverCategoryRecord) = db.runInTransaction(Runnable { insertAdapter.insert(record) })

    override fun update(record: DriverCategoryRecord) = db.runInTransaction(Runnable { updateAdapter.handle(record) })

    /**
     * firstOrNull takes the first row the cursor returns and gives null when none match.
     */
    override fun findByKey(questionId: Int, cid: Int, kemu: Int, driverType: Int) =
        query("SELECT * FROM driver_category_record WHERE questionId=? AND cid=? AND kemu=? AND driverType=?", questionId, cid, kemu, driverType).firstOrNull()

    override fun getAll(cid: Int, kemu: Int, driverType: Int) =
        query("SELECT * FROM driver_category_record WHERE cid=? AND kemu=? AND driverType=?", cid, kemu, driverType)

    override fun delete(cid: Int, kemu: Int, driverType: Int) = db.runInTransaction(Runnable {
        // Runs the delete directly with bound arguments instead of a prepared Room statement.
        db.openHelper.writableDatabase.execSQL("DELETE FROM driver_category_record WHERE cid=? AND kemu=? AND driverType=?", arrayOf(cid, kemu, driverType))
    })

    private fun query(sql: String, vararg args: Int): List<DriverCategoryRecord> {
        // The pooled statement is sized for the argument count and filled from position 1; finally
        // returns it to the pool even when the query throws.
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, value -> statement.bindLong(index + 1, value.toLong()) }
        try {
            return db.query(statement, null).use { cursor ->
                val column = { name: String -> cursor.getColumnIndexOrThrow(name) }
                // The sequence is lazy and ends when moveToNext fails; toList has to run inside
                // use, or the rows would be read after the cursor closes.
                generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                    DriverCategoryRecord().apply {
                        key = it.getString(column("id"))
                        correctCount = it.getInt(column("questionId"))
                        wrongCount = it.getInt(column("right"))
                        progress = it.getInt(column("cid"))
                        rank = it.getInt(column("kemu"))
                        total = it.getInt(column("driverType"))
                    }
                }.toList()
            }
        } finally {
            statement.release()
        }
    }

    companion object {
        /**
         * Returns an empty list: this DAO needs no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
