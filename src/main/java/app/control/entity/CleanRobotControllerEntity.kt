/*
 * Holds a string code for each cleaning robot action, including four direction moves and a
 * combined start/stop, as one immutable Serializable value.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

/**
 * Fields are read-only vals, so changing a code needs copy(); every field has a default, allowing
 * construction with no arguments.
 */
@Keep
data class CleanRobotControllerEntity(
        /**
         * 开关机
         */
        val switchCode: String = "",
        /**
         * 定点
         */
        val pointCode: String = "",
        /**
         * 自动
         */
        val autoCleanCode: String = "",
        /**
         * 回充
         */
        val backRechargeCode: String = "",
        /**
         * 上
         */
        val upCode: String = "",
        /**
         * 左
         */
        val leftCode: String = "",
        /**
         * 下
         */
        val bottomCode: String = "",
        /**
         * 右
         */
        val rightCode: String = "",
        /**
         *开始/停止
         */
        val startStopCode: String = ""
) : Serializable
