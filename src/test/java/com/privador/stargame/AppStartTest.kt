package com.privador.stargame

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.app.StarApp
import com.privador.stargame.core.cache.CacheUtil
import com.privador.stargame.feature.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup()

    @Test
    fun appStartsAndCachesTheConfig() {
        TestBackend.use()
        assertTrue(app is StarApp)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val screen = launch(intent)
        val splash = screen.get() as SplashActivity
        assertEquals(Lifecycle.State.RESUMED, splash.lifecycle.currentState)

        assertTrue(runLooperUntil { CacheUtil.getStorage().decodeString("appConfig") != null })
        AppCacheManager.appConfig = null
        assertEquals(TestBackend.url + "pages/privacy", AppCacheManager.loadConfig().privacy_url)
        // Closed, so that its consent window (after a delay on an IO thread) stays out of the next
        // test; the frame that the closing asks for runs here, or Compose would wait for it for good.
        screen.pause().stop().destroy()
        runLooperUntil(200) { false }
    }
}
