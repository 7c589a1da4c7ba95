/*
 * Drives the game home screen against the local backend. Each test logs in a fresh user, opens
 * GameMainActivity and acts on its composables through the semantics tree, matching text or
 * content description. It then checks the result through direct API posts (wallet, task list, rain
 * join) and the WebView's last loaded URL and last evaluated script. Screens closes every opened
 * screen after each test, so the game's loops do not run into the next one.
 */
package com.privador.stargame

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.jalnebex.APP.R
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.app.StarApp
import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.feature.common.data.bean.AppConfig
import com.privador.stargame.feature.common.data.bean.TaskItemModel
import com.privador.stargame.feature.common.data.bean.TaskItemProgressModel
import com.privador.stargame.feature.game.GameJs
import com.privador.stargame.feature.game.GameMainActivity
import com.privador.stargame.feature.lottery.LotteryActivity
import com.privador.stargame.feature.me.MeActivity
import com.privador.stargame.feature.task.TaskListActivity
import com.privador.stargame.feature.withdraw.WithdrawActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The game home screen against the backend replacement, driven through its composables. */
@RunWith(RobolectricTestRunner::class)
class GameMainTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = Screens()

    /** A fresh user per test, logged in at the backend as the WeChat login leaves it; ads started. */
    @Before
    fun setUp() {
        TestBackend.use()
        // nanoTime makes each test's user a new one, so check-ins, coins and level progress are
        // not shared with earlier tests.
        TestBackend.login("game-${System.nanoTime()}")
        // Sets a config holding only the two ad ids before the ads are started.
        AppCacheManager.appConfig = AppConfig(information_code_id = "900000003", m_video_id = "900000004")
        (app as StarApp).initAds()
    }

    @After
    fun tearDown() = screens.close()

    /**
     * Backend answers carry their payload under "data", and only that object is returned; an
     * answer without it fails here.
     */
    private fun api(path: String, vararg form: Pair<String, String>): JsonObject =
        TestBackend.post(path, *form).getAsJsonObject("data")

    private fun wallet() = api("api/wallet/overview")

    /** Signed in today unless [signed] is false, so that the start shows no check-in window. */
    private fun launch(signed: Boolean = true): GameMainActivity {
        // A check-in with a unique trans_id marks today as signed, so the start does not open the
        // check-in window.
        if (signed) api("api/checkin/do", "trans_id" to "sign-${System.nanoTime()}")
        // The false condition makes the looper run the full half second, giving start-up requests
        // and windows time to appear.
        return screens.open(GameMainActivity::class.java).also { runLooperUntil(500) { false } }
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    private fun web(a: Activity) = shadowOf(webView(a.window.decorView)!!)

    /**
     * Text segments first, then content descriptions, so shows and click match either kind of
     * label.
     */
    private fun SemanticsNode.labels(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /**
     * Follows parents up to the node that has none; its id identifies the window (screen or
     * dialog) the node sits in.
     */
    private fun SemanticsNode.root(): SemanticsNode = parent?.root() ?: this

    private fun texts(a: Activity) = semanticsNodes(a).flatMap { it.labels() }

    private fun shows(a: Activity, label: String) = runLooperUntil { label in texts(a) }

    /**
     * Runs the click action of the node labelled [label] (text or description), or of its nearest
     * clickable parent, in the window (screen or dialog) that also shows [within].
     */
    private fun click(a: Activity, label: String, within: String = label) {
        val nodes = semanticsNodes(a)
        // The window is the one whose node first shows [within]; [label] is then searched only
        // there, so a label that appears in several windows, such as "Close", hits the intended
        // dialog.
        val window = nodes.first { within in it.labels() }.root().id
        var node = nodes.first { label in it.labels() && it.root().id == window }
        // Climbs to the nearest ancestor with a click action; if none has one, parent!! fails the
        // test.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        runLooperUntil(200) { false }
    }

    @Test
    fun levelFinishedOpensThePackageThenTheAdCreditsTheLevelAndTheRewardShows() {
        val game = launch()
        assertTrue(runLooperUntil { web(game).lastLoadedUrl == "file:///android_asset/web-mobile/index.html" })
        val page = game.assets.open("web-mobile/index.html").bufferedReader().readText()
        // The page must contain the bridge call and both functions the app evaluates, so the
        // checks below match what the page really exposes.
        assertTrue("JsBridge.gameOver()" in page && "function nextGame()" in page && "function playAudio(enabled)" in page)
        // The page calls the bridge from the WebView's own thread.
        Thread { (web(game).getJavascriptInterface("JsBridge") as GameJs).gameOver() }.apply { start(); join() }
        val title = game.getString(R.string.game_pass_package)
        assertTrue(shows(game, title))
        // After gameOver the app has already told the page to start the next game.
        assertEquals("javascript:nextGame()", web(game).lastEvaluatedJavascript)
        val coinBefore = wallet().get("coin").asLong

        // Clicking the package window leads to the ad. The balance rises only after the reward is
        // credited, so the wallet is polled until it does.
        click(game, title)
        assertTrue(runLooperUntil { wallet().get("coin").asLong > coinBefore })
        assertTrue(shows(game, game.getString(R.string.congratulations)))
        val gained = wallet().get("coin").asLong - coinBefore
        // The gained amount itself must appear on screen. For example, a balance going from 1000
        // to 1200 must show "200".
        assertTrue(gained.toString() in texts(game))
        assertTrue(title !in texts(game))
        // Reads the user_progress of the game_level task. One finished level gives progress 1, and
        // the day's label then reads level 2.
        val level = api("api/task/list").getAsJsonArray("task_list").map { it.asJsonObject }
            .first { it.get("target_type").asString == "game_level" }.getAsJsonObject("user_progress")
        assertEquals(1, level.get("progress").asInt)
        assertTrue(shows(game, game.getString(R.string.game_today_level, "2")))
    }

    @Test
    fun levelBarLaysOutWhenTheLargestTargetIsZero() {
        val game = launch()
        // Waits for the view model's own task list to load, so the state set next is not replaced
        // by that load.
        assertTrue(runLooperUntil { game.taskVM.gameTaskListFlow.value.data != null })
        // A task whose target_value is 0 while its progress target is 3 makes the largest target
        // on the bar zero, which is the layout case under test.
        val task = TaskItemModel(target_value = 0, user_progress = TaskItemProgressModel(target_value = 3))
        game.taskVM.gameTaskListState.value = UiDataState(data = mutableListOf(task))
        runLooperUntil(200) { false }
        // The level's prize icon sits on the bar, not off the screen.
        val nodes = semanticsNodes(game, layOut = true)
        val prize = nodes.first { game.getString(R.string.game_level_format, "3") in it.labels() }
        // The prize icon's x position must lie between 0 and the width of its window.
        assertTrue(prize.positionInRoot.x in 0f..prize.root().size.width.toFloat())
    }

    @Test
    fun closingThePackageGoesBackToTheGameWithoutAnAd() {
        val game = launch()
        Thread { (web(game).getJavascriptInterface("JsBridge") as GameJs).gameOver() }.apply { start(); join() }
        assertTrue(shows(game, game.getString(R.string.game_pass_package)))
        // The "Close" label is limited to the package window by [within].
        click(game, "Close", within = game.getString(R.string.game_pass_package))
        // Waits three seconds so that anything the close started has time to show.
        runLooperUntil(3000) { false }
        assertTrue(game.getString(R.string.game_pass_package) !in texts(game))
        // Progress staying at 0 shows that closing the package credits no level.
        assertEquals(0, api("api/task/list").getAsJsonArray("task_list").map { it.asJsonObject }
            .first { it.get("target_type").asString == "game_level" }.getAsJsonObject("user_progress").get("progress").asInt)
    }

    @Test
    fun notSignedTodayOpensTheCheckInWindowOnStart() {
        val game = launch(signed = false)
        // The check-in window shows its text formatted with 0.
        assertTrue(shows(game, game.getString(R.string.sign_coiled, 0)))
    }

    @Test
    fun rainJoinOpenThenTheAdCreditsTheRewardOnce() {
        // Signed today, the start goes on to the red-packet rain check, which a device makes
        // only once its clock since boot is past a minute.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        val game = launch()
        // The rain entry's label, matched exactly as it is shown.
        val name = "红包雨"
        assertTrue(shows(game, name))
        val before = wallet().get("coin").asLong
        click(game, name)
        assertTrue(shows(game, game.getString(R.string.congratulations)))
        runLooperUntil(1000) { false }
        // Waiting an extra second first means a second credit would also be counted; the
        // difference must be exactly 200.
        assertEquals(200L, wallet().get("coin").asLong - before)
        assertTrue(name !in texts(game))
        // A further direct join reports today_count as 4.
        assertEquals(4, api("api/red_packet_rain/join").getAsJsonObject("user_status").get("today_count").asInt)
    }

    @Test
    fun pillsOpenWithdrawAndTheBottomBarOpensTheThreeScreens() {
        val game = launch()
        // Each call pops one started activity. The loop below drains those started at launch, so
        // each assertion sees only the click's activity.
        val next = { shadowOf(app).nextStartedActivity?.component?.className }
        while (next() != null) Unit
        click(game, game.getString(R.string.withdraw))
        assertEquals(WithdrawActivity::class.java.name, next())
        click(game, game.getString(R.string.task_list))
        assertEquals(TaskListActivity::class.java.name, next())
        click(game, game.getString(R.string.lottery_phone))
        assertEquals(LotteryActivity::class.java.name, next())
        click(game, game.getString(R.string.me))
        assertEquals(MeActivity::class.java.name, next())
    }

    @Test
    fun musicToggleSendsPlayAudioFalseThenTrue() {
        val game = launch()
        // The toggle keeps the "Music open" label across both clicks, while the script it sends
        // alternates between false and true.
        click(game, "Music open")
        assertEquals("javascript:playAudio(false)", web(game).lastEvaluatedJavascript)
        click(game, "Music open")
        assertEquals("javascript:playAudio(true)", web(game).lastEvaluatedJavascript)
    }
}
