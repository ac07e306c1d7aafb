/*
 * Room entity for dynamic_ab, keyed by a string id, that holds numeric settings and four string
 * columns. Most properties are stored under column names unrelated to their own.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep

@Entity(tableName = "dynamic_ab")
@Keep
class DynamicAb {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var key: String = ""

    /**
     * Without a ColumnInfo annotation, this property is stored in a column named type.
     */
    var type: Int = 1
    @ColumnInfo(name = "kind")
    var rate: Int = 1
    @ColumnInfo(name = "car_type")
    var minValue: Int = 1
    @ColumnInfo(name = "kemu")
    var maxValue: Int = 1
    @ColumnInfo(name = "title")
    var nameKey: String = ""
    @ColumnInfo(name = "bg_url")
    var valueA: String = ""
    @ColumnInfo(name = "bt_url")
    var valueB: String = ""
    @ColumnInfo(name = "local_bg_url")
    var valueC: String = ""
    @ColumnInfo(name = "local_bt_url")
    var valueD: String = ""
    /**
     * These getters just return valueC and valueD, the local_bg_url and local_bt_url columns, so
     * changing those properties changes what these return.
     */
    val bgImage: String get() = valueC
    val confirmImage: String get() = valueD
    /**
     * weight and index are stored in the btn_margin_bottom and text_margin_top columns, so SQL
     * must use those names.
     */
    @ColumnInfo(name = "btn_margin_bottom")
    var weight: Int = 0
    @ColumnInfo(name = "text_margin_top")
    var index: Int = 0
}
