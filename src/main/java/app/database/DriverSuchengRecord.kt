/*
 * Room entity for driver_sucheng_record, keyed by a string id. It has the same layout as
 * DriverCategoryRecord, and queries must use the column names questionId, right, cid, driverType
 * and kemu.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep

@Entity(tableName = "driver_sucheng_record")
@Keep
class DriverSuchengRecord {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var key: String = ""
    @ColumnInfo(name = "questionId")
    var correctCount: Int = 0
    @ColumnInfo(name = "right")
    var wrongCount: Int = 0
    @ColumnInfo(name = "cid")
    var progress: Int = 0
    @ColumnInfo(name = "driverType")
    var total: Int = 1
    @ColumnInfo(name = "kemu")
    var rank: Int = 1


}
