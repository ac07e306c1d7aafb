/*
 * Pairs a type string with a show flag, where only 1 counts as shown.
 */
package app.bean

import java.io.Serializable

class DisplayTypeBean: Serializable {

    var show = 0
    var type = ""
    val isShow get() = show == 1


}
