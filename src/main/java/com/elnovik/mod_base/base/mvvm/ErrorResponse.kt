/*
 * Mutable, serializable error result that ErrorMapper.toErrorResponse fills in place.
 */
package com.elnovik.mod_base.base.mvvm

import java.io.Serializable

data class ErrorResponse(var message: String = "", var status: Int = 0, var code: Int = 0) : Serializable
