package app.bean

import java.io.Serializable

/**
 * 定位城市
 */
data class LocationCityBean(
    val name:String,//城市名称
    val abname:String,//简称
    val citycode:String,//区号
    val pinyin_initial:String//首字母
):Serializable
