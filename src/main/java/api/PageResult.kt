/*
 * One page of a list reply: the items, the total count, the page number and the page size, made
 * Serializable.
 */
package api

import java.io.Serializable

/**
 * 列表数据
 */
data class PageResult<T>(
        val items: ArrayList<T>,
        val total: Int,
        val page: Int,
        val perpage: Int) : Serializable {
    override fun toString(): String =
        "BaseListResult(items=$items, total=$total, page=$page, perpage=$perpage)"
}
