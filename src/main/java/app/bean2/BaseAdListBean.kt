/*
 * Serializable page of typed items with paging counts, permission flags and AppIds; Gson maps the
 * JSON key perpage to perPage.
 */
package app.bean2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseAdListBean<T : Any>(

    val items: ArrayList<T>,

    val total: Int,

    val page: Int,

    @SerializedName("perpage")
    val perPage: Int,

    val get_permission: Int,

    val ad_permissions_switch: Int,

    /**
     * 获取应用广告平台ID
     */
    val appids: AppIds
) : Serializable
