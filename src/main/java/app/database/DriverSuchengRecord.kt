package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep as Keep2

@Entity(tableName = "driver_sucheng_record")
@Keep2
class DriverSuchengRecord {
    @PrimaryKey
    var key: String = ""
    var correctCount: Int = 0
    var wrongCount: Int = 0
    /**
     * Same shape as DriverCategoryRecord: progress starts at 0 and total defaults to 1.
     */
    var progress: Int = 0
    var total: Int = 1
    var rank: Int = 1


}
