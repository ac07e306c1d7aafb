/*
 * Holds one customer-service reply text, an empty string by default.
 */
package app.bean

import java.io.Serializable

/**
 * 客服自动回复
 */
class ChatAnswer : Serializable {
    var answer = ""
}
