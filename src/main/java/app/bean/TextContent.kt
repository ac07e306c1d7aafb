/*
 * Serializable holder for one mutable text value, empty until assigned.
 */
package app.bean

import java.io.Serializable

class TextContent : Serializable {
    var content: String = ""
}
