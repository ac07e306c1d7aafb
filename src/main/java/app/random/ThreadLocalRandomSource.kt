/*
 * Delegates each random call to the calling thread's ThreadLocalRandom, fetched on every call
 * rather than stored.
 */
package app.random

import app.platform.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/*
 * Random source backed by the current thread's ThreadLocalRandom.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * This is a getter, so each read returns the current thread's generator.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
    
    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * The range is half-open: nextInt(1, 7) yields 1 through 6, and from must be below until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
