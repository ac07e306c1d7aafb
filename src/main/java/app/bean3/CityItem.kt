/*
 * Mutable city entry for Java serialization, with flags for its place inside a group.
 */
package app.bean3

import java.io.Serializable

class CityItem :Serializable{
    /**
     * Both flags start false and stay false until set.
     */
    var isFirstInGroup: Boolean = false
//    是否是当前分类的最后一个item
    var isLastInGroup: Boolean = false

    var name: String = ""
    var abname: String = ""
    var citycode: String = ""
    var pinyin_initial: String = ""
}
