/*
 * Holds the single camera shutter code as Serializable data.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

@Keep
data class CameraControllerEntity(
        /**
         * 拍摄
         */
        val shutterCode: String = "",
) : Serializable
