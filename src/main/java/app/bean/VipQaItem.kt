package app.bean

/**
 * 会员常见问题：标题、内容（HTML），isNeedShowMore 为 true 时显示“查看协议”链接
 */
data class VipQaItem(
    val title: String,
    val content: String,
    val isNeedShowMore: Boolean = false
)
