/*
 * Holds a 24-entry int array, zero at creation, and a UAID result set through a setter.
 */
package zaid

import uaid.model.UaidResult

/**
 * 设备标识：nano 指纹与 UAID 结果
 */
class AdInfo {
    var nanoInfo: IntArray = IntArray(24)
    private var uaidResult: UaidResult? = null

    fun setUaidResult(result: UaidResult) {
        uaidResult = result
    }
}
