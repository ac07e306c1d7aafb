package app.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/** tv_controller 表的行 */
@Keep
@Entity(tableName = "tv_controller")
data class TvController(@PrimaryKey val id: Int, val brand: String, val irCodeFormat: String, val title: String)
