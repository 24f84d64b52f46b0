package com.zalterex.retailer

import android.os.Looper
import com.zalterex.retailer.db.UserDetails
import com.zalterex.retailer.stub.StubServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.net.BindException

/** The stub lender API, started once per test JVM on 127.0.0.1:8089 (the app's base URL). */
object TestServer {
    private const val KEY = "com.zalterex.retailer.stubServer"

    val server: StubServer by lazy { startServer() }

    /** Puts the stub's state back to its seed; call in each test's @Before. */
    fun reset() {
        server.reset()
    }

    private fun startServer(): StubServer {
        val server = StubServer(8089)
        try {
            server.start()
        } catch (e: BindException) {
            // A server started in another Robolectric sandbox (another class loader) holds the
            // port: stop it through reflection, then take the port over.
            System.getProperties()[KEY]?.let { it.javaClass.getMethod("stop").invoke(it) }
            server.start()
        }
        System.getProperties()[KEY] = server
        return server
    }
}

/** Runs the main looper until cond() holds; fails after timeoutMs. */
fun waitUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        if (System.currentTimeMillis() > deadline) fail("Condition not met within $timeoutMs ms")
        Thread.sleep(5)
    }
}

/** Stores a token the stub accepts, as a successful sign-in would. */
fun signIn(): String {
    val token = TestServer.server.db.newToken()
    UserDetails.setAccessToken(token)
    return token
}
