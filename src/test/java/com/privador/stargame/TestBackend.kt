package com.privador.stargame

import android.app.Activity
import android.content.Intent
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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privador.stargame.core.CoreApp
import com.privador.stargame.tools.UserUtils
import java.time.Duration
import java.util.UUID
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * One backend replacement per Robolectric sandbox. Statics outlive each test's StarApp there, and
 * the app builds its HTTP client once, on the first request, with the base URL of that moment: so
 * every test of the sandbox points CoreApp.baseUrl at this same backend.
 */
object TestBackend {
    val backend = LocalBackend()
    val url: String by lazy { backend.start() }

    private val http = OkHttpClient()

    fun use() {
        CoreApp.baseUrl = url
    }

    /** A POST to the backend as the logged-in user, as the app would send it. */
    fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(url + path).header("Authorization", UserUtils.TOKEN).post(body).build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Logs in the WeChat user of [code] and stores it as the app does. */
    fun login(code: String = UUID.randomUUID().toString()) {
        UserUtils.TOKEN = ""
        val data = post("api/login/auth/wx", "code" to code).getAsJsonObject("data")
        UserUtils.TOKEN = data["token"].asString
        UserUtils.USER_ID = data["info"].asJsonObject["user_id"].asInt
    }

    /** Runs [block] with a token the backend refuses, then puts the user's token back. */
    fun <T> withExpiredToken(block: () -> T): T {
        val token = UserUtils.TOKEN
        UserUtils.TOKEN = "expired"
        try {
            return block()
        } finally {
            UserUtils.TOKEN = token
        }
    }
}

/**
 * The screens a test opens, to close after it. A screen left open runs on into the next test of the
 * sandbox (a splash's delayed consent window, the game's interstitial loop), and the frames that
 * closing asks for run here: one left pending would hold Compose's frame dispatch for the tests after.
 */
class Screens {
    private val opened = ArrayList<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        runLooperUntil(500) { false }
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

/**
 * Clicks the [nth] composable showing [text], or the clickable described so, through its clickable
 * ancestor as a finger would, then runs the looper; [layOut] as for [semanticsNodes].
 */
fun clickNth(a: Activity, text: String, nth: Int = 0, layOut: Boolean = false) {
    var node = semanticsNodes(a, layOut).filter { n ->
        n.showsText(text) || (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true &&
            n.config.getOrNull(SemanticsActions.OnClick) != null)
    }[nth]
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!.invoke()
    runLooperUntil(300) { false }
}
