/*
 * Key type for polymorphic coroutine context lookups: each key keeps the root of its base-key
 * chain and uses safeCast to narrow a generic element to its own element type.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
@zc.w_2
public abstract class AbstractContextKey<
        B : CoroutineContext.Element, out E : B> constructor(
    baseKey: CoroutineContext.Key<B>,
    public val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {

    /**
     * Nested AbstractContextKeys collapse to the first base key that is not an AbstractContextKey.
     */
    internal val topLevelKey: CoroutineContext.Key<*> = when(baseKey) {
        is AbstractContextKey<*, *> ->baseKey.topLevelKey
        else ->baseKey
    }

    public fun isKeyOf(key: CoroutineContext.Key<*>) =
        key === this || topLevelKey === key

    public fun tryCast(element: CoroutineContext.Element): E? = safeCast.invoke(element)
}
