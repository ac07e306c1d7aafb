/*
 * Room entity for driver_new_record, keyed by a string id. The SQL column names differ from the
 * property names, so queries must use questionId, right, driverType and kemu.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep

@Entity(tableName = "driver_new_record")
@Keep
class DriverNewRecord {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var key: String = ""
    @ColumnInfo(name = "questionId")
    var correctCount: Int = 0
    @ColumnInfo(name = "right")
    var wrongCount: Int = 0
    @ColumnInfo(name = "driverType")
    var progress: Int = 1
    @ColumnInfo(name = "kemu")
    var rank: Int = 1


}
