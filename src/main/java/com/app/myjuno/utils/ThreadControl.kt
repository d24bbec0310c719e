/*
 * Holds volatile stop and pause flags shared across threads; resume clears the pause flag and then
 * wakes every thread waiting on lock.
 */
package com.app.myjuno.utils

open class ThreadControl {

    @Volatile
    var isStopped = false

    @Volatile
    var paused = false
        private set

    open fun stop() {
        isStopped = true
    }

    fun shouldStop(): Boolean {
        return isStopped
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    val lock = Object()
}
