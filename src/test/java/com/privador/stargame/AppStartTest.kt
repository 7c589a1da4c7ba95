/*
 * Starts the app the way the launcher does and checks that the splash screen fetches the config
 * from the local backend and caches it. The launcher intent is turned into an activity class and
 * opened through Screens, which closes it at the end so it stops before the next test.
 */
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    private val screens = Screens()

    /**
     * Builds whichever activity the manifest's launcher intent names; an intent without a
     * component fails on the null assertion.
     */
    private fun launch(intent: Intent): Activity =
        screens.open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)

    @Test
    fun appStartsAndCachesTheConfig() {
        // Comes before any screen opens, because the HTTP client keeps the base URL of its first
        // request.
        TestBackend.use()
        assertTrue(app is StarApp)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = launch(intent) as SplashActivity
        assertEquals(Lifecycle.State.RESUMED, splash.lifecycle.currentState)

        assertTrue(runLooperUntil { CacheUtil.getStorage().decodeString("appConfig") != null })
        // Clears the held config before reading it back through loadConfig, so the URL checked is
        // not just the object the splash left in memory.
        AppCacheManager.appConfig = null
        assertEquals(TestBackend.url + "pages/privacy", AppCacheManager.loadConfig().privacy_url)
        screens.close()
    }
}
