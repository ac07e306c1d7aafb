/*
 * Serializable holder of a version number that starts at 2 and can be copied through clone.
 */
package app.database

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class DBInfoPO() : Cloneable, Serializable {
    var version: Int = 2

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): DBInfoPO {
        return super.clone() as DBInfoPO
    }

}
