package analytics

// Reports the app launch event at most once per process.
object EventReporter {
    @JvmField
    var started = false

    @Synchronized
    fun reportLaunch() {
        // The synchronized check-and-set makes every later call a no-op, even across threads.
        if (started) return
        started = true
        val node = AdChainNode("launch_app").apply {
            version = "2"
            extra = null
        }
        node.report("Convert:EventReporterV2")
    }
}
