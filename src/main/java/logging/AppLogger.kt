/*
 * A Kotlin object whose functions are JvmStatic, so Java can call them directly. The instance
 * property returns the same object for callers that expect an instance.
 */
package logging

import timber.log.Timber

/**
 * The app's log, written through Timber.
 */
object AppLogger {
    val instance: AppLogger
        get() = this

    @JvmStatic
    fun log(message: String?) {
        Timber.i(message)
    }

    @JvmStatic
    fun debug(message: String?) {
        Timber.d(message)
    }

    @JvmStatic
    fun error(message: String?) {
        Timber.e(message)
    }
}
