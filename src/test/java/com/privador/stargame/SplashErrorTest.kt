package com.privador.stargame

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalnebex.APP.R
import com.privador.stargame.core.CoreApp
import com.privador.stargame.feature.main.SplashActivity
import java.net.ServerSocket
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The extra instrumented package changes nothing but gives this class a sandbox of its own, so
 * the app's HTTP client is built here with the address of a backend that is down.
 */
@Config(instrumentedPackages = ["com.privador.stargame.feature.main.vm"])
@RunWith(RobolectricTestRunner::class)
class SplashErrorTest {
    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    @Test
    fun backendDownShowsTheNetworkDialog() {
        CoreApp.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val message = splash.getString(R.string.error_message_network_error)
        assertTrue(runLooperUntil {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) }
                .any { message in texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        })
    }
}
