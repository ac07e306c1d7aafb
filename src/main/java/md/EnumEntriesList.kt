/*
 * Presents an enum's entries array as a read-only list, using each entry's ordinal as its index
 * for lookups, and serializes through a proxy that stores only the enum class.
 */
package md

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

@SinceKotlin("1.8")
class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    /**
     * An ordinal past the end of the array gives null, so the answer is false instead of an
     * exception.
     */
    override fun contains(element: T): Boolean =
        entries.getOrNull(element.ordinal) == element

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) {
            ordinal
        } else {
            -1
        }
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any = SerializedEnumEntries(entries)

    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
