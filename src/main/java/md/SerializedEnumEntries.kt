/*
 * Serialization proxy that keeps only the enum's class and, when read back, rebuilds the entries
 * list from that class's current constants.
 */
package md

import java.io.Serializable

class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass = entries::class.java.componentType!! as Class<E>

    @Suppress("unused", "UNUSED_DECLARATION")
    companion object {
        private const val serialVersionUID: Long = 0
    }

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)
}
