package refresh

/**
 * 整页滑动列表的翻页回调
 */
interface OnViewPagerListener {
    /** 第一页显示出来 */
    fun onPageInit()

    /** 滑到 position 页；isNext 为 true 表示向下翻 */
    fun onPageSelected(isNext: Boolean, position: Int)

    /** position 页被滑走 */
    fun onPageChanged(position: Int, isNext: Boolean)
}
