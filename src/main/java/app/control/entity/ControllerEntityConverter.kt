/*
 * Lets Room store a whole ControllerEntity in one text column as Gson JSON and decode it back on
 * read.
 */
package app.control.entity

import androidx.room.TypeConverter
import com.google.gson.Gson

class ControllerEntityConverter {
    /**
     * Both conversions reuse this one Gson instance.
     */
    @JvmField
    val gson = Gson()

    // 将ControllerEntity转换为String（用于存储）
    @TypeConverter
    fun entityToJson(entity: ControllerEntity): String {
        return gson.toJson(entity)
    }

    // 将String转换为ControllerEntity（用于读取）
    @TypeConverter
    fun jsonToEntity(json: String): ControllerEntity {
        return gson.fromJson(json, ControllerEntity::class.java)
    }
}
