package app.bean

/**
 * 会员问答：title 问题，content 回答（HTML），isNeedShowMore 是否显示“查看协议”
 */
data class VipQaItem(
    val title: String,
    val content: String,
    val isNeedShowMore: Boolean = false
)
