/*
 * Covers the way into the app: splash consent, WeChat login with its real-name window, the login
 * page links, settings and the in-app web page, all against the local backend. WeChat is simulated
 * by installing a package under its client's name and opening WXEntryActivity with a SendAuth
 * response bundle. Started activities are read from the shadow application's queue. Choreographer
 * frames are paused and tied to the looper clock, so endless animations do not keep runLooperUntil
 * from moving time on.
 */
package com.privador.stargame

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jalnebex.APP.R
import com.jalnebex.APP.wxapi.WXEntryActivity
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.app.CacheConfig
import com.privador.stargame.app.StarApp
import com.privador.stargame.core.base.web.HWebView
import com.privador.stargame.core.base.web.LineIndicator
import com.privador.stargame.core.cache.CacheUtil
import com.privador.stargame.feature.common.WebActivity
import com.privador.stargame.feature.game.GameMainActivity
import com.privador.stargame.feature.login.LoginActivity
import com.privador.stargame.feature.main.SetActivity
import com.privador.stargame.feature.main.SplashActivity
import com.privador.stargame.tools.UserUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Splash consent, WeChat login with the real-name check, settings and the web page. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = Screens()

    @Before
    fun setUp() {
        TestBackend.use()
        // Frames follow the looper's clock, so the loading spinner's endless animation lets the
        // clock move on.
        ShadowChoreographer.setPaused(true)
        // Each frame takes 16 ms of looper time.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun tearDown() = screens.close()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = screens.open(type, intent)

    private fun node(a: Activity, text: String) = nodeWithText(a, text)
    private fun shows(a: Activity, res: Int) = node(a, a.getString(res)) != null
    private fun click(a: Activity, res: Int) = clickText(a, a.getString(res))

    /**
     * Each call removes one intent from the started-activity queue.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Drains the queue while polling and keeps the first intent for [cls]. Intents for other
     * classes popped along the way are dropped, so a later check cannot see them.
     */
    private fun awaitStarted(cls: Class<*>): Intent {
        var found: Intent? = null
        assertTrue(runLooperUntil { generateSequence { started() }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null })
        return found!!
    }

    /**
     * The consent window and the login links depend on the config, so this waits until the splash
     * has cached it.
     */
    private fun splashAfterConfig(): SplashActivity {
        val splash = open(SplashActivity::class.java)
        assertTrue(runLooperUntil { CacheUtil.getStorage().decodeString("appConfig") != null })
        return splash
    }

    @Test
    fun acceptedConsentIsStoredAndOpensLogin() {
        val splash = splashAfterConfig()
        assertTrue(runLooperUntil { shows(splash, R.string.user_info_protect) })
        // Accepting stores the agreement flag, opens login and finishes the splash.
        click(splash, R.string.login_accept)
        assertTrue(CacheConfig.AGREE_USER_AGREEMENT)
        awaitStarted(LoginActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusedConsentClosesTheApp() {
        val splash = splashAfterConfig()
        assertTrue(runLooperUntil { shows(splash, R.string.user_info_protect) })
        // Refusing finishes the splash and leaves the agreement flag false.
        click(splash, R.string.login_refuse)
        assertTrue(splash.isFinishing)
        assertFalse(CacheConfig.AGREE_USER_AGREEMENT)
    }

    @Test
    fun agreedUserSeesTheSplashAdThenTheGame() {
        // As on a later start: consent stored, so StarApp started the ads.
        CacheConfig.AGREE_USER_AGREEMENT = true
        (app as StarApp).initAds()
        // A logged-in user, so the splash goes on to the game instead of login.
        TestBackend.login("splash-user")
        val splash = splashAfterConfig()
        awaitStarted(GameMainActivity::class.java)
        assertTrue(splash.isFinishing)
        // With consent already stored, the consent window never appears.
        assertFalse(shows(splash, R.string.user_info_protect))
    }

    private fun wechatAnswer(errCode: Int, code: String? = null) {
        // Packs a SendAuth response, with the error code and the optional auth code, into the
        // extras bundle.
        val extras = Bundle().also { SendAuth.Resp().apply { this.errCode = errCode; this.code = code }.toBundle(it) }
        // Opening WXEntryActivity with those extras is how the answer reaches the app.
        open(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java).putExtras(extras))
    }

    private fun loginScreen(): LoginActivity {
        // Installs a package under the WeChat client's name, with this version code, so the login
        // screen finds the client installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; versionCode = 0x28000000 })
        val login = open(LoginActivity::class.java)
        // Tapping WeChat first asks for consent; accepting it sends the auth request.
        click(login, R.string.wechat)
        click(login, R.string.login_accept)
        // The request is the first started intent aimed at that package; it must ask for the
        // snsapi_userinfo scope.
        val request = generateSequence { started() }.first { it.`package` == "com.tencent.mm" }
        assertEquals("snsapi_userinfo", request.getStringExtra("scope"))
        return login
    }

    @Test
    fun wechatLoginPassesTheRealNameCheckThenOpensTheGame() {
        val login = loginScreen()
        // A new code, whose user is not yet verified, so the real-name window opens.
        wechatAnswer(BaseResp.ErrCode.ERR_OK, "wx-new-user")
        assertTrue(runLooperUntil { shows(login, R.string.authentication) })
        // The window refuses an empty name and ID number: its submit button is disabled.
        val submit = node(login, login.getString(R.string.commit))!!.let { generateSequence(it) { n -> n.parent } }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The Disabled property is present only while the button is disabled.
        assertNotNull(submit.config.getOrNull(SemanticsProperties.Disabled))
        // The editable fields are the nodes with a SetText action, in tree order: the name first,
        // then the ID number.
        val fields = semanticsNodes(login).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("张三"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("11010519491231002X"))
        // Lets the entered text recompose the window, so the submit button becomes enabled before
        // it is clicked.
        runLooperUntil(100) { false }
        click(login, R.string.commit)
        awaitStarted(GameMainActivity::class.java)
        assertTrue(UserUtils.getUserId() > 0)

        // Now verified, the same WeChat user goes straight to the game.
        UserUtils.USER_ID = 0
        val again = loginScreen()
        wechatAnswer(BaseResp.ErrCode.ERR_OK, "wx-new-user")
        awaitStarted(GameMainActivity::class.java)
        assertFalse(shows(again, R.string.authentication))
        assertTrue(UserUtils.getUserId() > 0)
    }

    @Test
    fun loginLinksOpenTheAgreementAndThePrivacyPolicy() {
        splashAfterConfig()
        val login = open(LoginActivity::class.java)
        assertTrue(runLooperUntil { shows(login, R.string.login_agree_agreement) })
        val nodes = semanticsNodes(login)
        val text = node(login, login.getString(R.string.login_agree_agreement))!!
        // The two links are taken as the first two clickable nodes at or after the consent text's
        // node: the agreement, then the privacy policy.
        val links = nodes.drop(nodes.indexOfFirst { it.id == text.id })
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.take(2)
        val config = AppCacheManager.loadConfig()
        // Pairs each config URL with its link; zip stops at the shorter list, so finding fewer
        // than two links would check fewer URLs.
        listOf(config.user_agreement, config.privacy_url).zip(links).forEach { (url, link) ->
            link.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(url, awaitStarted(WebActivity::class.java).getStringExtra("url"))
        }
    }

    @Test
    fun wechatCancelShowsItsToast() {
        loginScreen()
        wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertTrue(runLooperUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.wechat_cancel) })
        // A cancelled login leaves no user id.
        assertEquals(0, UserUtils.getUserId())
    }

    @Test
    fun settingsCheckUpdateLogoutAndCancel() {
        TestBackend.login("set-user")
        val set = open(SetActivity::class.java)
        click(set, R.string.check_update)
        assertTrue(runLooperUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.already_new_version) })
        // Logout clears the id and the token, returns to login and finishes settings.
        click(set, R.string.logout)
        awaitStarted(LoginActivity::class.java)
        assertTrue(set.isFinishing)
        assertEquals(0, UserUtils.getUserId())
        assertEquals("", UserUtils.TOKEN)

        TestBackend.login("set-user")
        val set2 = open(SetActivity::class.java)
        // Deleting the account asks for confirmation first; confirming ends the same way as
        // logout.
        click(set2, R.string.logout_account)
        click(set2, R.string.cancel_user_account_ok)
        awaitStarted(LoginActivity::class.java)
        assertTrue(set2.isFinishing)
        assertEquals(0, UserUtils.getUserId())
    }

    @Test
    fun webPageOpensTheConfigUrlWithTitleAndProgress() {
        splashAfterConfig()
        val set = open(SetActivity::class.java)
        click(set, R.string.about_us)
        val intent = awaitStarted(WebActivity::class.java)
        // The about URL comes from the config and is built on the backend's base URL.
        assertEquals(AppCacheManager.loadConfig().about_us_url, intent.getStringExtra("url"))
        assertEquals(TestBackend.url + "pages/about", intent.getStringExtra("url"))

        val web = open(WebActivity::class.java, intent)
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // The HWebView is not in the window as soon as the activity opens, so the test polls for
        // it.
        assertTrue(runLooperUntil { views(web.window.decorView).any { it is HWebView } })
        val page = views(web.window.decorView).filterIsInstance<HWebView>().single()
        assertTrue(runLooperUntil { shadowOf(page as WebView).lastLoadedUrl == TestBackend.url + "pages/about" })
        // The progress line is a child of the HWebView.
        val line = views(page).filterIsInstance<LineIndicator>().single()
        // At progress 40 the line is visible and 0.4 of the screen width wide. For example, 1080 ×
        // 0.4 = 432.
        page.webChromeClient!!.onProgressChanged(page, 40)
        assertEquals(View.VISIBLE, line.visibility)
        assertEquals((line.screenWidth * 0.4f).toInt(), line.currentWidth)
        page.webChromeClient!!.onReceivedTitle(page, "About us")
        // At 100 the line hides after a short wait, and the received title appears as a text node.
        page.webChromeClient!!.onProgressChanged(page, 100)
        runLooperUntil(100) { false }
        assertEquals(View.GONE, line.visibility)
        assertNotNull(node(web, "About us"))
    }
}
