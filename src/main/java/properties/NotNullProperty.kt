/*
 * Property delegate that holds nothing until its first set and throws IllegalStateException,
 * naming the property, on any read before that. After that, the value can be replaced but not
 * cleared.
 */
package properties

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullProperty<T : Any> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException(
            "Property ${property.name} should be initialized before get."
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun toString() = "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
}
