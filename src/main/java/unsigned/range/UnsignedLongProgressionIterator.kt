/*
 * Yields each ULong from first through last by step and stops after returning last, so last must
 * be reachable from first in whole steps.
 */
package unsigned.range

/** An [Iterator] over a progression of values of type [ULong]. */
@SinceKotlin("1.3")
internal class UnsignedLongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val finalElement = last
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * A negative step wraps, so adding it subtracts modulo 2^64: -1 becomes ULong.MAX_VALUE, and 5
     * plus that gives 4.
     */
    private val step = step.toULong()
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next = next + step
        }
        return value
    }
}
