/*
 * Robolectric tests of the Me screens against TestBackend. setUp switches the app to TestBackend,
 * points server_url at it and logs in, then reads the logged-in user's record from LocalBackend's
 * private users map. pay writes wallet entries straight into that record, each with a reason plus
 * its index (reward0, coin0, ...), so screens opened afterwards load them from the backend. settle
 * draws the decor view on each looper pass so that Compose lays out before semantics nodes are
 * searched. Tests assert on visible text, the next started activity, toasts, the view models'
 * flows and the wallet's own log and balance.
 */
package com.privador.stargame.feature.me

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.LocalBackend
import backend.User
import com.jalnebex.APP.R
import com.privador.stargame.Screens
import com.privador.stargame.TestBackend
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.clickText
import com.privador.stargame.core.commonui.page.PageState
import com.privador.stargame.feature.common.WebActivity
import com.privador.stargame.feature.common.data.bean.AppConfig
import com.privador.stargame.feature.common.data.bean.CoinItem
import com.privador.stargame.feature.main.SetActivity
import com.privador.stargame.feature.me.vm.CoinListVM
import com.privador.stargame.feature.me.vm.SplinterVM
import com.privador.stargame.feature.withdraw.WithdrawActivity
import com.privador.stargame.nodeWithText
import com.privador.stargame.runLooperUntil
import com.privador.stargame.semanticsNodes
import com.privador.stargame.tools.UserUtils
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The Me screens against the backend replacement, each test with a fresh logged-in user whose
 * wallet the test fills. The screen is tall enough for a whole first page of the coin list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class MeScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: User

    @Before
    fun setUp() {
        TestBackend.use()
        AppCacheManager.appConfig = AppConfig(server_url = TestBackend.url + "pages/service")
        TestBackend.login()
        // The private users field is read by reflection with an unchecked cast to Map<Int, User>.
        // The !! fails setUp if UserUtils.USER_ID has no entry after login.
        @Suppress("UNCHECKED_CAST")
        user = (LocalBackend::class.java.getDeclaredField("users").apply { isAccessible = true }
            .get(TestBackend.backend) as Map<Int, User>)[UserUtils.USER_ID]!!
    }

    /** Logs [count] entries of [amount] into the user's account, as rewards would. */
    private fun pay(account: backend.Wallet.Account, amount: Long, count: Int = 1, reason: String = "reward") =
        repeat(count) { synchronized(TestBackend.backend) { user.wallet.change(account, amount, "$reason$it", LocalDateTime.now()) } }

    private val screens = Screens()

    private fun <T : Activity> open(type: Class<T>): T = screens.open(type)

    @After
    fun tearDown() = screens.close()

    /**
     * Runs the looper until [done], drawing the screen each time as the display would: Compose lays
     * out what changed when it is drawn, and the test looper does not draw by itself.
     */
    private fun settle(a: Activity, done: () -> Boolean): Boolean {
        // The canvas is 1×1 because only the side effect of drawing, laying out what changed, is
        // needed.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // The draw runs before every check of done, so each check sees a freshly laid-out tree.
        return runLooperUntil { a.window.decorView.draw(canvas); done() }
    }

    private fun shows(a: Activity, text: String) = settle(a) { nodeWithText(a, text) != null }

    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only the activity
     * started after the previous call.
     */
    private fun nextScreen(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun meShowsTheProfileAndTheThreeBalances() {
        pay(user.wallet.coin, 1234)
        pay(user.wallet.money, 250)
        pay(user.wallet.fragment, 7)
        val me = open(MeActivity::class.java)
        assertTrue(shows(me, user.nickname))
        assertNotNull(nodeWithText(me, "ID:" + user.userCode))
        // The coin balance of 1234 is shown as-is, while money 250 is shown as 2.5, that is
        // divided by 100, and 7 fragments as 7.
        assertTrue(shows(me, "1234"))
        assertNotNull(nodeWithText(me, "2.5"))
        assertNotNull(nodeWithText(me, "7"))
    }

    @Test
    fun aFailedProfileRequestToasts() {
        // With no user under id -1 the profile request fails, and the screen shows the failure
        // toast.
        UserUtils.USER_ID = -1
        open(MeActivity::class.java)
        assertTrue(runLooperUntil { ShadowToast.getTextOfLatestToast() == string(R.string.get_user_info_failure) })
    }

    @Test
    fun menuItemsAndTapsOpenTheirScreens() {
        val me = open(MeActivity::class.java)
        assertTrue(shows(me, user.nickname))
        listOf(
            R.string.coin_list to MeCoinListActivity::class.java, R.string.package_list to MePackageListActivity::class.java,
            R.string.me_splinter to MySplinterActivity::class.java, R.string.online_customer to WebActivity::class.java,
            R.string.set to SetActivity::class.java, R.string.check_info to MeInfoActivity::class.java,
            R.string.me_coin to WithdrawActivity::class.java, R.string.me_package to WithdrawActivity::class.java,
            R.string.me_splinter_count to MySplinterActivity::class.java,
        ).forEach { (text, screen) ->
            clickText(me, string(text))
            // Passing the label as the message names the item whose click opened the wrong screen.
            // Because nextScreen takes the intent off the queue, each item is checked only against
            // its own click.
            assertEquals(string(text), screen.name, nextScreen())
        }
    }

    @Test
    fun signIconOpensTheCheckInWindow() {
        val me = open(MeActivity::class.java)
        var sign = semanticsNodes(me).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Sign") == true }
        // The node that carries the "Sign" description may not be clickable itself, so the loop
        // walks up to the nearest ancestor that has OnClick.
        while (sign.config.getOrNull(SemanticsActions.OnClick) == null) sign = sign.parent!!
        sign.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(runLooperUntil { me.signVM.signResultFlow.value != null })
    }

    @Test
    fun personInfoShowsTheStoredUser() {
        // The info screen shows what UserUtils holds, so setting these fields is enough and no
        // backend entry is needed.
        UserUtils.USER_NICKNAME = "Nick"
        UserUtils.USER_CODE = "U42"
        val info = open(MeInfoActivity::class.java)
        assertTrue(shows(info, "Nick"))
        assertNotNull(nodeWithText(info, "U42"))
        assertNotNull(nodeWithText(info, string(R.string.wechat_bind)))
    }

    @Test
    fun coinListLoadsMoreAtTheEndOfThePageThenStops() {
        // 35 entries of 10 coins: the first page holds 30 and the second the other 5, after which
        // hasMore is false and the total is 35 × 10 = 350.
        pay(user.wallet.coin, 10, count = 35, reason = "coin")
        val list = open(MeCoinListActivity::class.java)
        val vm = list.getViewModel<CoinListVM>()
        // The first page of 30 fits on the screen, so its end is reached and the next page loads.
        assertTrue(settle(list) { vm.coinList.value.listData.count { it is CoinItem } == 35 })
        assertFalse(vm.coinList.value.hasMore)
        assertTrue(shows(list, string(R.string.more_empty)))
        assertNotNull(nodeWithText(list, "coin0"))
        assertEquals("350", vm.coinDetail.value.coin.toString())
    }

    @Test
    fun aFailedRefreshShowsTheErrorAndRetryReloads() {
        pay(user.wallet.coin, 10, reason = "coin")
        // Inside this block the token is expired, so the first load fails and shows the retry
        // text. Outside it the token is valid again, so tapping retry loads coin0.
        val list = TestBackend.withExpiredToken {
            open(MeCoinListActivity::class.java).also { assertTrue(shows(it, string(R.string.touch_try_again))) }
        }
        clickText(list, string(R.string.touch_try_again))
        assertTrue(shows(list, "coin0"))
    }

    @Test
    fun packageListShowsTheMoneyDetailsAndItsWithdrawOpensWithdraw() {
        pay(user.wallet.money, 150, reason = "money")
        val list = open(MePackageListActivity::class.java)
        assertTrue(shows(list, "money0"))
        // 150 stored in the money account is shown as 1.5.
        assertNotNull(nodeWithText(list, "1.5"))
        clickText(list, string(R.string.to_withdraw))
        assertEquals(WithdrawActivity::class.java.name, nextScreen())
    }

    @Test
    fun tooFewFragmentsToastWithoutARequest() {
        pay(user.wallet.fragment, 10)
        val screen = open(MySplinterActivity::class.java)
        // The card shows the fragments held over the 100 that an exchange needs, here 10/100.
        assertTrue(shows(screen, "10/100"))
        clickText(screen, string(R.string.exchange_prize))
        assertTrue(runLooperUntil { ShadowToast.getTextOfLatestToast() == string(R.string.splinter_insufficient) })
        // The wallet log still holds only the one entry from pay, so no exchange entry was
        // written.
        assertEquals(1, user.wallet.fragment.log.size)
    }

    @Test
    fun enoughFragmentsExchangeAndTheCardReloads() {
        pay(user.wallet.fragment, 120)
        val screen = open(MySplinterActivity::class.java)
        val vm = screen.getViewModel<SplinterVM>()
        assertTrue(shows(screen, "120/100"))
        clickText(screen, string(R.string.exchange_prize))
        assertTrue(runLooperUntil { ShadowToast.getTextOfLatestToast() == string(R.string.splinter_exchange_success) })
        // An exchange takes 100 of the 120 fragments, leaving 20 in the backend and, once the card
        // reloads, in prizeFlow.
        assertEquals(20L, user.wallet.fragment.balance)
        assertTrue(runLooperUntil { vm.prizeFlow.value.fragment_curr == 20 })
        // The history lists the earlier entries by page.
        assertNotNull(nodeWithText(screen, "reward0"))

        // A next page that fails keeps the history already shown.
        TestBackend.withExpiredToken {
            vm.loadSplinterList(false)
            assertTrue(runLooperUntil { vm.listFlow.value.uiState is PageState.ErrorPageState })
        }
        // listData is still non-empty after the failed page.
        assertTrue(vm.listFlow.value.listData.isNotEmpty())
    }
}
