/*
 * Base class for coroutine context elements whose key is given as a constructor property.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
public abstract class AbstractContextElement constructor(
    override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
