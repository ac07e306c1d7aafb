/*
 * Room entity for the device table with the same fields as DeviceNewPO, so the two can hold the
 * same kind of device record in separate tables.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep
import app.control.entity.ControllerEntity
import java.io.Serializable

@Keep
@Entity(tableName = "device")
data class Device(
    /**
     * 主键
     */
    @PrimaryKey
    var id: Int = 0,
    var controllerId: Int = 0,
    var type: Int = 0,
    var title: String = "",
    var codeFormat: CodeFormat = CodeFormat.NEC6121,
    var controller: ControllerEntity = ControllerEntity(),
) : Serializable, Cloneable {

    /**
     * The copy is shallow: the controller object is shared, and the result comes back as Any, so
     * callers must cast it.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }


}
