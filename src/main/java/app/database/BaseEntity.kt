/*
 * Open base class whose fields Room maps as columns of each subclass entity's table: a string
 * primary key plus time, deletion, ordering, sync and default-value columns, each declaring a SQL
 * default of 0.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.annotation.Keep

@Keep
open class BaseEntity {
    @PrimaryKey
    var key: String = ""


    /**
     * The SQL default applies to rows written without this column, while the Kotlin initializer
     * covers objects built in code.
     */
    @ColumnInfo(name = "createTime", defaultValue = "0")
    var createTime: Long = 0

    @ColumnInfo(name = "updateTime", defaultValue = "0")
    var updateTime: Long = 0

    @ColumnInfo(name = "deleted", defaultValue = "0")
    var deleted: Int = 0

    @ColumnInfo(name = "sortOrder", defaultValue = "0")
    var sortOrder: Long = 0

    @ColumnInfo(name = "syncStatus", defaultValue = "0")
    var syncStatus: Int = 0

    @ColumnInfo(name = "defaultValue", defaultValue = "0")
    var defaultValue: Int = 0


}
