/*
 * Named group of city entries that Java serialization can write out.
 */
package app.bean3

import java.io.Serializable

class CityList : Serializable {
    /**
     * Null until assigned; no list is created by default.
     */
    var list: ArrayList<CityItem>? = null
    var name: String = ""
}
