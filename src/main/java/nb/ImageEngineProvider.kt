/*
 * Returns one shared ImageEngine: an empty anonymous object that relies entirely on the
 * interface's default methods.
 */
package nb

import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * 相册选图用的图片引擎
 */
object ImageEngineProvider {
    private val engine = object : ImageEngine {}

    fun getEngine(): ImageEngine = engine
}
