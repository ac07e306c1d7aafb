/*
 * Maps each ad platform to the number stored in sdk_sort, from 1 to 4.
 */
package adtype

/**
 * 广告平台编号（AdBean.sdk_sort 里的值）
 */
object AdSlotType {
    fun gromore() = 1
    fun csj() = 2
    fun ks() = 3
    fun ylh() = 4
}
