/*
 * Property delegate that runs hooks around each write. beforeChange sees the old and new values
 * and can veto the write by returning false, in which case neither the store nor afterChange
 * happens. Otherwise the value is stored, then afterChange runs. Reads return the stored value and
 * run no hooks.
 */
package properties

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value

        if (!beforeChange(property, oldValue, value)) {
            return
        }

        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString() = "ObservableProperty(value=$value)"
}
