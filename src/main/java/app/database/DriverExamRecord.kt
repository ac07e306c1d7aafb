package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep as Keep2

@Entity(tableName = "driver_exam_record")
@Keep2
class DriverExamRecord {
    @PrimaryKey
    var key: String = ""
    var correctCount: Int = 0
    var wrongCount: Int = 0
    /**
     * Progress starts at 1, and this table has no total column.
     */
    var progress: Int = 1
    var rank: Int = 1

}
