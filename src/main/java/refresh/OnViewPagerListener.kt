package refresh

/**
 * 整页滑动列表的翻页回调
 */
interface OnViewPagerListener {
    /** 第一页显示出来 */
    fun onPageInit()

    /** position 页离开屏幕；isNext 为 true 表示向下翻 */
    fun onPageSelected(isNext: Boolean, position: Int)

    /** 停在 position 页 */
    fun onPageChanged(position: Int, isNext: Boolean)
}
