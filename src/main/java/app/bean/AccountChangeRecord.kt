/*
 * Serializable account change entry whose fields default to empty or zero.
 */
package app.bean

import java.io.Serializable

class AccountChangeRecord : Serializable {
    var change_type: Int = 0
    var   remark  =""
    var created_at  =""
    var amount  =""
}
