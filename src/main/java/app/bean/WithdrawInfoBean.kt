/*
 * Mutable withdrawal record in which only reward_amount is nullable and the amounts and rate are
 * strings.
 */
package app.bean

import java.io.Serializable

class WithdrawInfoBean :Serializable{
    var id:Long = 0
    var level = 0
    var members = 0
    var role = 1
    var reward_amount: String? = ""
    var extractable_amount = ""
    var rate = ""
    var real_name = ""
}
