package com.privador.stargame.feature.task

import androidx.lifecycle.lifecycleScope
import com.jalnebex.APP.R
import com.privador.stargame.Screens
import com.privador.stargame.TestBackend
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.app.StarApp
import com.privador.stargame.feature.common.data.bean.AppConfig
import com.privador.stargame.feature.common.data.bean.SignModel
import com.privador.stargame.feature.lottery.LotteryActivity
import com.privador.stargame.clickNth
import com.privador.stargame.nodeWithText
import com.privador.stargame.runLooperUntil
import java.util.UUID
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The task list, the check-in window and the lottery wheel against the backend replacement, each
 * with a fresh user; reward ads play through the ad SDK stand-in. Task rows sit in a LazyColumn,
 * whose items Robolectric leaves stale after the first test of a sandbox, so the task tests call
 * what a row's button calls; the sign card, the check-in window and the wheel are clicked.
 */
@RunWith(RobolectricTestRunner::class)
class TaskLotteryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = Screens()

    @Before
    fun setUp() {
        TestBackend.use()
        AppCacheManager.appConfig = AppConfig(m_video_id = "video")
        AppCacheManager.taskResultState.value = null
        (app as StarApp).initAds()
        TestBackend.login()
    }

    @After
    fun tearDown() = screens.close()

    private fun wallet(name: String): Double = TestBackend.post("api/wallet/overview").getAsJsonObject("data").get(name).asDouble

    private fun openTaskList(): TaskListActivity {
        val screen = screens.open(TaskListActivity::class.java)
        assertTrue(runLooperUntil { AppCacheManager.taskResultFlow.value != null && screen.signVm.signModelFlow.value.data != null })
        return screen
    }

    private fun task(id: Int) = AppCacheManager.taskResultFlow.value!!.task_list!!.first { it.id == id }

    @Test
    fun claimingAReachedTaskPaysOnceThenTheSecondClaimIsRefusedAndShown() {
        repeat(3) { TestBackend.post("api/task/complete", "target_type" to "game_level", "trans_id" to UUID.randomUUID().toString()) }
        val screen = openTaskList()
        assertTrue(task(1).user_progress.canReward())
        val coins = wallet("coin")

        // What the row's claim button does (rows of a lazy list are not clicked: see the class doc).
        screen.viewModel.taskReward(task(1).id)
        assertTrue(runLooperUntil { task(1).user_progress.isRewarded() })
        assertEquals(300, screen.viewModel.rewardWindowFlow.value!!.coin)
        assertEquals(coins + 300, wallet("coin"), 0.0)

        screen.viewModel.taskReward(1)
        assertTrue(runLooperUntil { ShadowToast.getTextOfLatestToast() == "奖励已领取" })
        assertEquals(coins + 300, wallet("coin"), 0.0)
    }

    @Test
    fun videoTaskIsCreditedWithTheAdsTransId() {
        val screen = openTaskList()
        var transId: String? = null
        screen.lifecycleScope.launch { screen.adAppVm.rewardCloseFlow.collect { transId = it } }
        val coins = wallet("coin")

        // What the video row's button does.
        screen.adAppVm.loadRewardVideo(4)
        assertTrue(runLooperUntil { screen.viewModel.rewardWindowFlow.value != null })
        assertEquals(50, screen.viewModel.rewardWindowFlow.value!!.coin)
        assertEquals(coins + 50, wallet("coin"), 0.0)
        // The backend took the ad's transId: it refuses it a second time.
        assertEquals("该奖励已领取", TestBackend.post("api/task/complete", "target_type" to "watch_ad", "trans_id" to transId!!).get("message").asString)
    }

    @Test
    fun checkInSignsTodayOnceAndTheCardUpdates() {
        val screen = openTaskList()
        clickNth(screen, app.getString(R.string.to_sign))
        assertTrue(runLooperUntil { screen.signVm.signResultFlow.value != null })

        // The window's button (after the card's) plays reward video 3, then signs.
        clickNth(screen, app.getString(R.string.to_sign), 1)
        assertTrue(runLooperUntil { screen.viewModel.rewardWindowFlow.value?.isSignReward == true })
        assertEquals(null, screen.signVm.signResultFlow.value)
        assertTrue(runLooperUntil { (screen.signVm.signModelFlow.value.data as SignModel).checkin_status })
        assertTrue(nodeWithText(screen, app.getString(R.string.already_sign)) != null)
        assertEquals(100.0, wallet("coin"), 0.0)

        // Signed: the window's button says so and plays no ad.
        screen.signVm.clickSignShowWindow()
        assertTrue(runLooperUntil { screen.signVm.signResultFlow.value != null })
        val dialogs = ShadowDialog.getShownDialogs().size
        clickNth(screen, app.getString(R.string.today_already_sign))
        runLooperUntil(3000) { false }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(100.0, wallet("coin"), 0.0)
        assertEquals(1, TestBackend.post("api/checkin/config").getAsJsonObject("data").get("checkin_day").asInt)
    }

    private fun openLottery(): LotteryActivity {
        val screen = screens.open(LotteryActivity::class.java)
        assertTrue(runLooperUntil { screen.viewModel.config.value.wheel_data != null })
        return screen
    }

    @Test
    fun theWheelTurnsToThePrizeTheBackendChoseAndTheCountDrops() {
        val screen = openLottery()
        val spins = screen.viewModel.config.value.spin_count
        val before = listOf("coin", "money", "fragment").map(::wallet)

        clickNth(screen, "Lottery Background")
        assertTrue(runLooperUntil { screen.viewModel.wheelAngle.value > 360f })
        // The prize is the one the backend paid.
        val paid = listOf("coin", "money", "fragment").map(::wallet).zip(before) { a, b -> a - b }
        val prizes = screen.viewModel.config.value.wheel_data!!
        val index = prizes.indexOfFirst { paid[it.type - 1] > 0 && Math.abs(paid[it.type - 1] - it.amount) < 1e-9 }
        assertTrue(index >= 0)
        assertEquals(1800f + 360f / prizes.size * index + 90f, screen.viewModel.wheelAngle.value, 0.01f)

        assertTrue(runLooperUntil { screen.taskVm.rewardWindowFlow.value != null })
        assertEquals(spins - 1, screen.viewModel.config.value.spin_count)
        assertEquals(spins - 1, TestBackend.post("api/spin-wheel/config").getAsJsonObject("data").get("spin_count").asInt)

        // A collector that subscribes again, as the screen does after a configuration change, gets
        // no past reward.
        val replayed = mutableListOf<Any>()
        screen.lifecycleScope.launch { screen.viewModel.rewardEvents.collect { replayed += it } }
        runLooperUntil(200) { false }
        assertTrue(replayed.isEmpty())
    }

    @Test
    fun noSpinLeftShowsTheToastAndPlaysNoAd() {
        while (TestBackend.post("api/spin-wheel/spin").get("code").asInt == 1) Unit
        val screen = openLottery()
        assertEquals(0, screen.viewModel.config.value.spin_count)

        clickNth(screen, "Lottery Background")
        assertEquals(app.getString(R.string.lottery_count_zero), ShadowToast.getTextOfLatestToast())
        runLooperUntil(3000) { false }
        assertEquals(0, screen.adAppVm.rewardType)
        assertEquals(90f, screen.viewModel.wheelAngle.value)
    }
}
