/*
 * Room entity for the phone_num table that stores a phone number under a string id, using the
 * column name phone.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep

@Entity(tableName = "phone_num")
@Keep
class PhoneNum {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var key: String = ""
    @ColumnInfo(name = "phone")
    var phoneNumber: String = ""
}
