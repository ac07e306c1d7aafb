/*
 * Converts between JSON text and objects through one shared Gson instance. Its list helpers parse
 * a JSON array and convert each element to the given class.
 */
package com.calnevo.lib_repository

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.Type

object JsonUtils {
    val GSON: Gson = Gson()

    fun <T> fromJson(json: String, classOfT: Class<T>): T = GSON.fromJson(json, classOfT)

    fun <T> fromJsonType(json: String, typeOfT: Type): T? = GSON.fromJson<T>(json, typeOfT)

    /**
     * Throws if the text is not a JSON array, unlike fromJsonListSafe.
     */
    fun <T> fromJsonList(json: String, classOfT: Class<T>) = mutableListOf<T>().apply {
        val je = JsonParser().parse(json)
        val ja = je.asJsonArray

        for (element in ja) {
            val modelClass = GSON.fromJson(element, classOfT)
            add(modelClass)
        }
    }

    // Returns the elements parsed so far when the input is not a valid JSON array
    fun <T> fromJsonListSafe(json: String?, classOfT: Class<T>?): MutableList<T> {
        val list = ArrayList<T>()

        try {
            // Uses its own Gson rather than the shared GSON; any exception is printed and not
            // rethrown.
            val gson = Gson()
            val je = JsonParser().parse(json)
            val ja = je.asJsonArray

            for (element in ja) {
                list.add(gson.fromJson(element, classOfT))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun toJson2(src: Any): String = GSON.toJson(src)
}
