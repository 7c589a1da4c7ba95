package com.privador.stargame

import android.os.Looper
import backend.LocalBackend
import com.privador.stargame.core.CoreApp
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * One backend replacement per Robolectric sandbox. Statics outlive each test's StarApp there, and
 * the app builds its HTTP client once, on the first request, with the base URL of that moment: so
 * every test of the sandbox points CoreApp.baseUrl at this same backend.
 */
object TestBackend {
    val backend = LocalBackend()
    val url: String by lazy { backend.start() }

    fun use() {
        CoreApp.baseUrl = url
    }
}

/** Runs the main looper, letting real time pass for the HTTP and IO threads, until [done]. */
fun runLooperUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}
