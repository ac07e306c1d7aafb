package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Executes the given [action] under the read lock of this lock.
 *
 * @return the return value of the action.
 */
inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    readLock().withLock {
        return action()
    }
}

/**
 * Executes the given [action] while holding this lock and releases it afterwards.
 *
 * @return the return value of the action.
 */
inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

/**
 * Executes the given [action] under the write lock. Read locks held by the
 * current thread are released first and re-acquired before the write lock
 * is unlocked.
 *
 * @return the return value of the action.
 */
inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    readLock().let { readLock ->
        val writeHoldCount = writeHoldCount
        // A read hold cannot be upgraded, so taking the write lock while holding reads would
        // deadlock. Already holding the write lock allows reentry, so nothing is released then.
        val repeatCount = if (writeHoldCount == 0) readHoldCount else 0
        repeat(repeatCount) { readLock.unlock() }
        writeLock().withLock {
            try {
                return action()
            } finally {
                // Restores exactly the released read holds before the write lock is unlocked,
                // downgrading without a gap.
                repeat(repeatCount) { readLock.lock() }
            }
        }
    }
}
