package com.privador.stargame

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.LocalBackend
import com.privador.stargame.core.CoreApp
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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

private fun composeRoots(v: View): List<RootForTest> =
    if (v is RootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList()

private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

/**
 * Every semantics node of the activity's screen and of the dialogs shown over it. With [layOut] the
 * roots are laid out first, as the Compose test rule does (Robolectric draws no frames), so that
 * lazy lists hold their items.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun semanticsNodes(a: Activity, layOut: Boolean = false): List<SemanticsNode> =
    (listOf(a.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
        .flatMap { composeRoots(it) }.onEach { if (layOut) it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withDescendants() }

private fun SemanticsNode.showsText(text: String) =
    config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

/** The node showing this text, on the screen or in a dialog over it. */
fun nodeWithText(a: Activity, text: String): SemanticsNode? = semanticsNodes(a).firstOrNull { it.showsText(text) }

/**
 * Clicks the innermost clickable composable that shows this text, once it is on screen, then runs
 * the looper.
 */
fun clickText(a: Activity, text: String) {
    fun target() = semanticsNodes(a).lastOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.withDescendants().any { it.showsText(text) }
    }
    runLooperUntil { target() != null }
    target()!!.config[SemanticsActions.OnClick].action!!.invoke()
    runLooperUntil(100) { false }
}
