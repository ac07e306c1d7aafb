/*
 * Room entity for driver_category_record, keyed by a string id. Its properties map to columns with
 * unrelated names, so raw SQL must use questionId, right, cid, driverType and kemu.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep

@Entity(tableName = "driver_category_record")
@Keep
class DriverCategoryRecord() {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var key: String = ""
    @ColumnInfo(name = "questionId")
    var correctCount: Int = 0
    @ColumnInfo(name = "right")
    var wrongCount: Int = 0
    @ColumnInfo(name = "cid")
    var progress: Int = 0
    /**
     * total and rank start at 1, while the counters and progress start at 0.
     */
    @ColumnInfo(name = "driverType")
    var total: Int = 1
    @ColumnInfo(name = "kemu")
    var rank: Int = 1
}
