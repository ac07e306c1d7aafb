/*
 * Holds one string code per air cleaner button as an immutable Serializable value.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

@Keep
data class AirCleanerControllerEntity(
        /**
         * 开关
         */
        val switchCode: String = "",
        /**
         * 风速+
         */
        val speedAddCode: String = "",
        /**
         * 风速-
         */
        val speedReduceCode: String = "",
        /**
         * 自动
         */
        val autoCode: String = "",
        /**
         * 睡眠
         */
        val sleepCode: String = "",
        /**
         * 负氧离子
         *
         */
        val anionCode: String = "",
) : Serializable
