package jobs

import kotlinx.coroutines.Job

/**
 * 按 key 记录进行中的请求，同一 key 未结束时不再发起
 */
class RequestJobCache {
    private val jobs = HashMap<String, Job>()

    /** key 空闲时返回 true */
    fun acquire(key: String): Boolean = !jobs.containsKey(key)

    fun put(key: String, job: Job) {
        jobs[key] = job
    }

    fun remove(key: String) {
        jobs.remove(key)
    }
}
