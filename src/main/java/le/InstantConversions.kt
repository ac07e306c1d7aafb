/*
 * Converts between Kotlin and java.time instants in both directions by copying the whole epoch
 * seconds plus the nanoseconds within that second.
 */
package le

import kotlin.time.ExperimentalTime
import kotlin.time.Instant as KtInstant

@ExperimentalTime
@SinceKotlin("2.1")
public fun KtInstant.toJavaInstant(): java.time.Instant {
    return java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())
}

@ExperimentalTime
@SinceKotlin("2.1")
public fun java.time.Instant.toKotlinInstant(): KtInstant {
    return KtInstant.fromEpochSeconds(
        epochSeconds = epochSecond,
        nanosecondAdjustment = nano
    )
}
