package app.bean

import java.io.Serializable

/**
 * 定位城市
 */
data class LocationCityGroupBean(
    val now_city:LocationCityBean,
    val hot_city:List<LocationCityBean>,
    val all_city:List<LocationCityIndexBean>
):Serializable
