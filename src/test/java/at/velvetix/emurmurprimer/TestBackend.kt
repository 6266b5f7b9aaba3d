/*
 * Holds the single replacement backend of the test JVM on the port of emurmur.baseUrl; start is
 * synchronized and runs restart only on its first call, so every test class may call it.
 */
package at.velvetix.emurmurprimer

import server.BackendServer
import java.net.URI

/**
 * The replacement backend for the tests, on the loopback port the build reserved: surefire sets
 * the app's base-URL setting (emurmur.baseUrl) to it, so no test reaches another host.
 */
object TestBackend {
    val url: String = System.getProperty("emurmur.baseUrl")
    private var started = false

    @Synchronized
    fun start(): String {
        if (!started) restart()
        started = true
        return url
    }

    /** Starts it (again) on the reserved port. */
    fun restart() {
        // Only the port of the URL is passed on, not its host.
        BackendServer.start(URI(url).port)
    }
}
