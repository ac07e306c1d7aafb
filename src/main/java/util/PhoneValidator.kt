package util

/**
 * 手机号校验：11 位，1 开头，第二位 3-9
 */
object PhoneValidator {
    fun isValid(phone: String): Boolean = phone.matches(Regex("^1[3-9]\\d{9}$"))
}
