/*
 * Bundles one user's remote-controller settings into a single serializable value: a user code plus
 * one settings entity per appliance type. Every parameter has a default, so Kotlin generates a
 * no-argument constructor. That lets reflective decoders such as Gson build an instance, and any
 * field missing from the input keeps its fresh default.
 */
package app.control.entity

import java.io.Serializable
import app.control.entity.DVDControllerEntity as DvdControllerEntity
import app.control.entity.ElectricLampControllerEntity as LampControllerEntity
import app.control.entity.TVControllerEntity as TvControllerEntity
import androidx.annotation.Keep

@Keep
data class ControllerEntity(

    val userCode: String = "",
    //电视
    val tvController: TvControllerEntity = TvControllerEntity(),
    // 风扇
    val fanController: FanControllerEntity = FanControllerEntity(),
    //智能盒子
    val smartBoxControllerEntity: SmartBoxControllerEntity = SmartBoxControllerEntity(),
    //功放遥控器
    val powerAmplifierControllerEntity: PowerAmplifierControllerEntity = PowerAmplifierControllerEntity(),
    //dvd
    val dvdControllerEntity: DvdControllerEntity = DvdControllerEntity(),
    //投影仪
    val projectorControllerEntity: ProjectorControllerEntity = ProjectorControllerEntity(),
    //水加热器
    val waterHeaterControllerEntity: WaterHeaterControllerEntity = WaterHeaterControllerEntity(),
    //摄像头
    val cameraControllerEntity: CameraControllerEntity = CameraControllerEntity(),
    //清洁机器人
    val cleanRobotControllerEntity: CleanRobotControllerEntity = CleanRobotControllerEntity(),
    //空气净化器
    val airCleanerControllerEntity: AirCleanerControllerEntity = AirCleanerControllerEntity(),
    //电灯
    val electricLampControllerEntity: LampControllerEntity = LampControllerEntity(),
    //电暖器
    val electricHeaterControllerEntity: ElectricHeaterControllerEntity = ElectricHeaterControllerEntity()

) : Serializable
