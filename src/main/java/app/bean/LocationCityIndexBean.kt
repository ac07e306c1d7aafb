package app.bean

import java.io.Serializable

/**
 * 定位城市
 */
data class LocationCityIndexBean(
    val name:String,//首字母
    val list:List<LocationCityBean>

):Serializable
