/*
 * Serializable wrapper holding one mutable PersonalInfoBean under the user property.
 */
package app.bean

import java.io.Serializable

data class UserProfileBean2(
    var user: PersonalInfoBean
) : Serializable
