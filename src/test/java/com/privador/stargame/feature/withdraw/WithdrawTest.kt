package com.privador.stargame.feature.withdraw

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jalnebex.APP.R
import com.jalnebex.APP.wxapi.WXEntryActivity
import com.privador.stargame.Screens
import com.privador.stargame.TestBackend
import com.privador.stargame.clickNth
import com.privador.stargame.core.commonui.page.PageState
import com.privador.stargame.runLooperUntil
import com.privador.stargame.semanticsNodes
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * The withdraw screens against the backend replacement, with the test playing the WeChat app: the
 * transfer request arrives as the Intent the WeChat stand-in starts, and the answer goes back by
 * starting WXEntryActivity with the response's extras.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = Screens()

    @Before
    fun setUp() {
        TestBackend.use()
        // Frames follow the clock, so that the apply window's endless spinner lets the looper idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            versionCode = 0x25020500
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    @After
    fun tearDown() = screens.close()

    /** A fresh user, logged in as the app is, with [levels] passed levels (100 coins and 5 cents each). */
    private fun user(verified: Boolean, levels: Int) {
        TestBackend.login()
        if (verified) TestBackend.post("api/user/realname/submit", "name" to "张三", "idcard" to "11010519491231002X")
        repeat(levels) { TestBackend.post("api/task/complete", "target_type" to "game_level", "trans_id" to UUID.randomUUID().toString()) }
    }

    /** Lays the screen out first: the withdraw items sit in a lazy list. */
    private fun click(screen: Activity, text: String, nth: Int = 0) = clickNth(screen, text, nth, layOut = true)

    private fun open(): WithdrawActivity {
        val screen = screens.open(WithdrawActivity::class.java)
        // The first screen of a sandbox is slow to start on a busy machine.
        assertTrue(runLooperUntil(30_000) { screen.viewModel.configState.value.data != null })
        runLooperUntil(300) { false }
        return screen
    }

    /** Selects the 0.3 yuan coin item (3000 coins) and presses its withdraw button. */
    private fun withdrawSmallestCoinItem(screen: WithdrawActivity) {
        click(screen, app.getString(R.string.format_cnd, "0.3"))
        click(screen, app.getString(R.string.to_withdraw))
    }

    /** The transfer request the app sent to the WeChat app, if any. */
    private fun transferRequest(): Intent? {
        val shadow = shadowOf(app)
        while (true) {
            val intent = shadow.nextStartedActivity ?: return null
            if (intent.`package` == "com.tencent.mm") return intent
        }
    }

    /** Waits for the transfer request that the app sends to the WeChat app. */
    private fun awaitTransfer(): Intent {
        var request: Intent? = null
        assertTrue(runLooperUntil { transferRequest()?.also { request = it } != null })
        return request!!
    }

    /** The WeChat app answers the transfer with [result]: success, cancel or fail. */
    private fun wechatAnswers(result: String) {
        val extras = Bundle()
        WXOpenBusinessView.Resp().apply {
            businessType = "requestMerchantTransfer"
            extMsg = "{\"result\":\"$result\"}"
        }.toBundle(extras)
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java).putExtras(extras)).setup()
        runLooperUntil(300) { false }
    }

    @Test
    fun coinWithdrawOfAVerifiedUserGoesToWechatAndReloadsTheBalance() {
        user(verified = true, levels = 31)
        val screen = open()
        assertEquals(3100L, screen.viewModel.configState.value.data!!.wallet!!.coin)
        withdrawSmallestCoinItem(screen)

        val request = awaitTransfer()
        assertEquals("requestMerchantTransfer", request.getStringExtra("businessType"))
        assertTrue(request.getStringExtra("query")!!.contains("package=pkg_"))
        assertEquals(0.3, screen.viewModel.applyResult.value!!.money, 1e-9)

        wechatAnswers("success")
        assertTrue(runLooperUntil { screen.viewModel.configState.value.data!!.wallet!!.coin == 100L })
        assertEquals("success", screen.viewModel.applyResult.value!!.order_status)

        // The item has no withdrawal left today: it cannot be chosen again.
        runLooperUntil(300) { false }
        click(screen, app.getString(R.string.format_cnd, "0.3"))
        assertEquals(app.getString(R.string.withdraw_finish), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.viewModel.configState.value.data!!.coin_configs!!.none { it.isCheck })
    }

    @Test
    fun unverifiedUserVerifiesInTheRealNameWindowThenTheApplyGoesThrough() {
        user(verified = false, levels = 30)
        val screen = open()
        withdrawSmallestCoinItem(screen)
        assertNotNull(screen.viewModel.verifyRequired.value)
        assertNull(transferRequest())

        val fields = semanticsNodes(screen, layOut = true).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("张三"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("11010519491231002X"))
        runLooperUntil(300) { false }
        click(screen, app.getString(R.string.commit))
        assertTrue(runLooperUntil { screen.viewModel.verifyRequired.value == null })
        assertTrue(screen.viewModel.configState.value.data!!.is_verified)

        click(screen, app.getString(R.string.to_withdraw))
        assertTrue(runLooperUntil { screen.viewModel.applyResult.value != null })
        assertNotNull(transferRequest())
    }

    @Test
    fun shortBalanceShowsTheTipAndSendsNoRequest() {
        user(verified = true, levels = 29)
        val screen = open()
        withdrawSmallestCoinItem(screen)
        val tip = screen.viewModel.balanceTip.value!!
        assertEquals(2900L, tip.coin)
        assertEquals(3000L, tip.targetCoin)
        runLooperUntil(300) { false }
        assertNull(transferRequest())
        assertEquals(0, TestBackend.post("api/withdraw/records").getAsJsonObject("data").getAsJsonObject("list").get("total").asInt)
    }

    @Test
    fun tooOldWechatSendsNothingAndWechatCancelShowsItsToast() {
        user(verified = true, levels = 30)
        val screen = open()
        shadowOf(app.packageManager).removePackage("com.tencent.mm")
        withdrawSmallestCoinItem(screen)
        assertTrue(runLooperUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.withdraw_wechat_version_low) })
        assertNull(transferRequest())

        setUp()
        // The 0.3 yuan red-packet item (30 cents) and its button, below the coin card's.
        click(screen, app.getString(R.string.format_cnd, "0.3"), 1)
        click(screen, app.getString(R.string.to_withdraw), 1)
        awaitTransfer()
        wechatAnswers("cancel")
        assertTrue(runLooperUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.withdraw_wechat_cancel) })
        assertEquals("WAIT_USER_CONFIRM", screen.viewModel.applyResult.value!!.order_status)
    }

    @Test
    fun historyConfirmReceiptTransfersAndTheStatusBecomesDone() {
        user(verified = true, levels = 30)
        val screen = open()
        withdrawSmallestCoinItem(screen)
        awaitTransfer()
        click(screen, app.getString(R.string.withdraw_history))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WithdrawHistoryActivity::class.java.name, next.component!!.className)

        val history = screens.open(WithdrawHistoryActivity::class.java, next)
        val confirm = app.getString(R.string.withdraw_confirm)
        assertTrue(runLooperUntil { semanticsNodes(history, layOut = true).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == confirm } == true } })
        assertEquals(4, history.viewModel.historyFlow.value.listData[0].status)
        click(history, confirm)
        awaitTransfer()

        wechatAnswers("success")
        assertTrue(runLooperUntil { history.viewModel.historyFlow.value.listData.firstOrNull()?.status == 2 })

        // A next page that fails keeps the history already shown.
        TestBackend.withExpiredToken {
            history.viewModel.getHistoryList(false)
            assertTrue(runLooperUntil { history.viewModel.historyFlow.value.uiState is PageState.ErrorPageState })
        }
        assertTrue(history.viewModel.historyFlow.value.listData.isNotEmpty())
    }
}
