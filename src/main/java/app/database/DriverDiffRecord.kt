package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep as Keep2

@Entity(tableName = "driver_diff_record")
@Keep2
class DriverDiffRecord {
    @PrimaryKey
    var key: String = ""
    var correctCount: Int = 0
    var wrongCount: Int = 0
    /**
     * Progress starts at 1 here, while the category and sucheng records start at 0.
     */
    var progress: Int = 1
    var rank: Int = 1

}
