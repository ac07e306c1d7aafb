package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep as Keep2

@Entity(tableName = "dynamic_ab")
@Keep2
class DynamicAb {
    @PrimaryKey
    var key: String = ""

    var type: Int = 1
    var rate: Int = 1
    /**
     * minValue and maxValue both default to 1, so a fresh row describes a single-value range.
     */
    var minValue: Int = 1
    var maxValue: Int = 1
    var nameKey: String = ""
    var valueA: String = ""
    var valueB: String = ""
    var valueC: String = ""
    var valueD: String = ""
    /**
     * Weight and index default to 0, unlike the other numeric fields.
     */
    var weight: Int = 0
    var index: Int = 0
}
