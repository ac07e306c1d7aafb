package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep as Keep2

@Entity(tableName = "phone_num")
@Keep2
class PhoneNum {
    @PrimaryKey
    var key: String = ""
    /**
     * Stored as a String, so leading zeros and symbols survive.
     */
    var phoneNumber: String = ""
}
