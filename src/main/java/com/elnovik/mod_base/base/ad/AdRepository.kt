/*
 * Forwards ad-list query parameters unchanged to an AdApi service built by RetrofitUtils, and the
 * companion create returns a fresh instance.
 */
package com.elnovik.mod_base.base.ad

import api.ApiResponse
import api.RetrofitUtils
import app.bean3.AdBean

class AdRepository {
    private var api = RetrofitUtils.createService(AdApi::class.java)

    suspend fun fetchAds(params: HashMap<String, Any>): ApiResponse<List<AdBean>> {
        return api.fetchAdList(params)
    }

    companion object {
        fun create(): AdRepository = AdRepository()
    }
}
