package app.mapentryset

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

    /**
     * Returns true if this set contains the specified entry, as decided by `containsEntry`.
     *
     * @param element E
     * @return true if this set contains the specified entry; false otherwise.
     */
    final override operator fun contains(element: E): Boolean {
        // Membership is exactly what containsEntry returns; nothing else is checked here.
        return containsEntry(element)
    }

    /**
     * This implementation removes an entry from this set by deferring to the superclass.
     * Subclasses may override this method.

     * @return true if this set is modified; false otherwise
     */
    open fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        // The cast to E is unchecked, so the entry reaches super.remove without a type check.
        return super.remove(entry as E)
    }

    /**
     * Removes the specified entry from this set. This implementation calls `removeEntry`.
     *
     * @param element E
     * @return true if this set is modified; false otherwise
     */
    final override fun remove(element: E): Boolean {
        // Overriding removeEntry changes this final method's behaviour too.
        return removeEntry(element)
    }
}
