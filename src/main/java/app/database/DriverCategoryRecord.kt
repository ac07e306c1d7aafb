package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep as Keep2

@Entity(tableName = "driver_category_record")
@Keep2
class DriverCategoryRecord() {
    /**
     * Key is the primary key; inserting a repeated key conflicts.
     */
    @PrimaryKey
    var key: String = ""
    var correctCount: Int = 0
    var wrongCount: Int = 0
    var progress: Int = 0
    /**
     * Unlike several other record tables, progress starts at 0 here, with total at 1.
     */
    var total: Int = 1
    var rank: Int = 1
}
