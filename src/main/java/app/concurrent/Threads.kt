package app.concurrent

/**
 * Returns the current value of this ThreadLocal, or stores and returns the value from [default] when it is null.
 */
inline fun <T> ThreadLocal<T>.getOrSet(default: () -> T): T = get() ?: default().also { set(it) }

/**
 * Creates a thread that runs [block], applies the given settings and starts it when [start] is true.
 */
fun newThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread = object : Thread() {
    override fun run() = block()
}
    .apply {
        if (isDaemon) this.isDaemon = true
        // The default -1 keeps the inherited priority; values above MAX_PRIORITY throw
        // IllegalArgumentException.
        if (priority > 0) this.priority = priority
        if (name != null) this.name = name
        if (contextClassLoader != null) this.contextClassLoader = contextClassLoader
        // Started last because setting isDaemon on a started thread throws
        // IllegalThreadStateException.
        if (start) start()
    }
