/*
 * Builds the access parameters: the caller's map is filled in place and processed, and the
 * returned map holds only accessId.
 */
package api

import util.GsonHelper

/**
 * 访问参数
 */
object AccessParams {
    fun buildAccessParams(params: HashMap<String, String>): Map<String, Any> {
        params["accessToken"] = ""
        GsonHelper.processParams(params)
        val accessParams = HashMap<String, Any>()
        accessParams["accessId"] = "1000000000"
        return accessParams
    }
}
