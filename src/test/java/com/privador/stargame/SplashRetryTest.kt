/*
 * Checks that the splash's network error dialog retries. A local socket accepts and closes every
 * connection while counting them, and the app's base URL points at it before the splash starts.
 * Once the error text shows, tapping try again must open at least one more connection and bring
 * the error back.
 */
package com.privador.stargame

import com.jalnebex.APP.R
import com.privador.stargame.core.CoreApp
import com.privador.stargame.feature.main.SplashActivity
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A sandbox of its own (the extra instrumented package changes nothing), so the app's HTTP client
 * is built with the address of a server that hangs up on every request.
 */
@Config(instrumentedPackages = ["com.privador.stargame.feature.login.vm"])
@RunWith(RobolectricTestRunner::class)
class SplashRetryTest {
    @Test
    fun networkDialogRetryFetchesTheConfigAgain() {
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val requests = AtomicInteger()
        // Each accepted connection is counted and closed at once, so no HTTP answer ever arrives;
        // runCatching ends the loop when closing the server makes accept throw.
        thread(isDaemon = true) { runCatching { while (true) server.accept().use { requests.incrementAndGet() } } }
        // Must be set before the first request, which builds the client with this address.
        CoreApp.baseUrl = "http://127.0.0.1:${server.localPort}/"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val message = splash.getString(R.string.error_message_network_error)
        assertTrue(runLooperUntil { nodeWithText(splash, message) != null })
        // The count is taken only after the error shows, so any later connection can only come
        // from the retry.
        val before = requests.get()
        clickText(splash, splash.getString(R.string.try_again))
        assertTrue(runLooperUntil { requests.get() > before })
        assertTrue(runLooperUntil { nodeWithText(splash, message) != null })
        server.close()
    }
}
