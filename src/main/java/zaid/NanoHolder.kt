package zaid

import com.bytedance.ad.common.interal.Nano

object NanoHolder {
    /**
     * Volatile so a replaced config is seen by every thread reading it.
     */
    @Volatile
    var config = AdInfo()

    // Falls back to an empty array of 24 values when the native call fails.
    internal fun loadNanoInfo(): IntArray {
        var nanoInfo = IntArray(24)
        try {
            nanoInfo = Nano().n()
            config.nanoInfo = nanoInfo
        } catch (t: Throwable) {
        }
        return nanoInfo
    }
}
