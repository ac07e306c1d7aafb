package app.bean

import java.io.Serializable

/*
{
 "id": 133,
  "title": "测试服务",
  "count": 7,
  "parentid": 47,
  "second_num": 27
}
 */
data class IconShorthandItemBean(
    val id: Int,
    val title: String,
    val count: Int,
    val parentid: Int,
    val icon: String,
    val second_num: Int,
    val thumb : MutableList<String> = mutableListOf(),
) : Serializable{

}
