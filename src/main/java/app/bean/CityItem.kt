package app.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 城市列表的一行：itemType 0 为字母分组标题，1 为城市（分组标题的城市字段为空）
 */
data class CityItem(
    val title: String,//分组字母
    val cityName: String?,//城市名称
    val cityCode: String?,//区号
    val pinyinInitial: String?,//首字母
    override val itemType: Int
) : MultiItemEntity, Serializable
