/*
 * Robolectric tests that drive AdAppVM through a host activity built on BaseActivity. setUp writes
 * an AppConfig into AppCacheManager, calls initAds on the StarApp application, builds the host and
 * takes its view model. Each test then starts one ad job on that view model, runs the main looper
 * with idleFor, and checks the dialogs on screen, the toasts, values collected from the view
 * model's flows, or AdConstant.interstitialActive. Tests that change the config do so before the
 * call that reads it. Tests that need no screen first close the host and clear
 * ActivityManager.activityStack.
 */
package com.privador.stargame.feature.ad

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.jalnebex.APP.R
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.app.StarApp
import com.privador.stargame.core.ActivityManager
import com.privador.stargame.core.CoreApp
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.base.LoadEvent
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.runLooperUntil
import com.privador.stargame.feature.main.SplashAdUI
import com.privador.stargame.feature.main.window.RewardAdUI
import com.privador.stargame.feature.common.data.bean.AppConfig
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Each ad job through AdAppVM, on a screen that shows the feed and splash ads as the app's do. */
@RunWith(RobolectricTestRunner::class)
class AdAppVMTest {

    /** Shows the feed ad as the reward dialog does and the splash ad as the splash screen does. */
    class AdHostActivity : BaseActivity<AdAppVM>() {
        @Composable
        override fun SetScreen() {
            RewardAdUI(viewModel, Modifier)
            // SplashAdUI is composed only while splashAdFlow holds a non-null ad, so the splash
            // view gets a window only after getSplashAd has set the flow.
            viewModel.splashAdFlow.collectAsState().value?.let { SplashAdUI(it) }
        }
    }

    /**
     * Every ad id is non-empty so that each load can succeed; a test makes one load fail by
     * copying this config with that id blanked. The interstitial tests wait up to 70 000 ms for
     * the first ad with cp_loop = 1, and cp_loop = 0 is used to stop the loop.
     */
    private val config = AppConfig(
        a_app_id = "app", m_video_id = "video", information_code_id = "feed",
        screenunlock_code_id = "splash", screen_code_id = "full", cp_loop = 1
    )
    private lateinit var controller: ActivityController<AdHostActivity>
    private lateinit var vm: AdAppVM

    @Before
    fun setUp() {
        AppCacheManager.appConfig = config
        (RuntimeEnvironment.getApplication() as StarApp).initAds()
        // setup() creates, starts and resumes the host, so SetScreen has been composed before any
        // test runs; vm is the instance that this screen observes.
        controller = Robolectric.buildActivity(AdHostActivity::class.java).setup()
        vm = controller.get().viewModel
    }

    @After
    fun drainTheLooper() = idleFor(1000)

    /** Compose's apply-notification loop belongs to the first test's looper, so it is run by hand. */
    private fun idleFor(ms: Long) {
        // The first idle runs the tasks that are already due. sendApplyNotifications then passes
        // the resulting snapshot writes to recomposition, and only after that is the clock moved
        // on by ms.
        shadowOf(Looper.getMainLooper()).idle()
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The loading dialog and the video, whichever are on screen. */
    private fun showingDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * The collector runs in the host's lifecycleScope, so it stops when the host is destroyed.
     * Tests call this before the action under test and read the list only after idleFor has let
     * the collector run.
     */
    private fun <T> collect(flow: kotlinx.coroutines.flow.Flow<T>): List<T> {
        val seen = mutableListOf<T>()
        controller.get().lifecycleScope.launch { flow.collect { seen += it } }
        return seen
    }

    /** Closes the host; screens that earlier tests of this sandbox left open are dropped too. */
    private fun noScreenLeft() {
        controller.pause().stop().destroy()
        // With the stack empty, the view model finds no screen to show an ad on.
        ActivityManager.activityStack.clear()
    }

    @Test
    fun rewardVideoEmitsItsTransIdOnClose() {
        val transIds = collect(vm.rewardCloseFlow)
        vm.loadRewardVideo(3)
        idleFor(100)
        // After 100 ms the one showing dialog is the loading dialog or the video. After a further
        // 2500 ms the close has emitted exactly one transId, and rewardType keeps the 3 passed in.
        assertEquals(1, showingDialogs().size)
        idleFor(2500)
        assertEquals(1, transIds.size)
        assertEquals(3, vm.rewardType)
    }

    @Test
    fun closingBeforeTheRewardShowsTheWatchAllToast() {
        val transIds = collect(vm.rewardCloseFlow)
        vm.loadRewardVideo(2)
        idleFor(100)
        // Cancelling the dialog at 100 ms, before the 2500 ms run, closes the ad early, so no
        // transId is emitted and the watch-all toast is the latest toast.
        showingDialogs().single().cancel()
        idleFor(2500)
        assertTrue(transIds.isEmpty())
        assertEquals(controller.get().getString(R.string.watch_all_ad_reward), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadErrorHidesTheLoadingAndShowsAToast() {
        // A blank video id makes the load fail, so no dialog is left showing after 100 ms.
        AppCacheManager.appConfig = config.copy(m_video_id = "")
        vm.loadRewardVideo(1)
        idleFor(100)
        assertTrue(showingDialogs().isEmpty())
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun rewardVideoWithNoScreenToShowOnHidesTheLoading() {
        noScreenLeft()
        // Built directly instead of through the host, this view model has only viewModelScope, so
        // its loadFlow is collected there.
        val vm = AdAppVM()
        val events = mutableListOf<LoadEvent>()
        vm.viewModelScope.launch { vm.loadFlow.collect { events += it } }
        vm.loadRewardVideo(1)
        idleFor(100)
        assertEquals(LoadEvent.Hide, events.last())
    }

    @Test
    fun splashAdClosesIntoSplashFailFlow() {
        val leaves = collect(vm.splashFailFlow)
        vm.getSplashAd(controller.get())
        idleFor(100)
        // The !! fails the test if no splash ad arrived within 100 ms.
        val ad = vm.splashAdFlow.value!!
        assertTrue(ad.splashView.isAttachedToWindow)
        assertTrue(leaves.isEmpty())
        idleFor(3500)
        assertEquals(1, leaves.size)

        controller.pause().stop().destroy()
        // Destroying the host must null out the ad's splashView.
        assertNull(ad.splashView)
    }

    @Test
    fun splashLoadFailureGoesToSplashFailFlow() {
        val leaves = collect(vm.splashFailFlow)
        AppCacheManager.appConfig = config.copy(screenunlock_code_id = "")
        vm.getSplashAd(controller.get())
        // A blank splash id fails at once: idleFor(0) runs only the tasks that are already due,
        // and splashFailFlow still gets its one emission.
        idleFor(0)
        assertEquals(1, leaves.size)
    }

    @Test
    fun feedAdIsShownAndReleasedWithItsScreen() {
        // The feed ad is requested when the host is composed, so the test only has to run the
        // looper.
        idleFor(100)
        val ad = vm.flowAdFlow.value
        assertNotNull(ad)
        assertTrue(ad!!.expressAdView.isAttachedToWindow)
        controller.pause().stop().destroy()
        assertNull(ad.expressAdView)
    }

    @Test
    fun interstitialPlaysOnTheTopScreenAfterCpLoopMinutes() {
        vm.startInterstitialLoop()
        idleFor(100)
        assertTrue(showingDialogs().isEmpty())
        assertTrue(runLooperUntil(70_000) { showingDialogs().isNotEmpty() })
        assertTrue(AdConstant.interstitialActive)
        idleFor(3500)
        assertTrue(showingDialogs().isEmpty())
        assertFalse(AdConstant.interstitialActive)
        controller.pause().stop().destroy()
    }

    @Test
    fun interstitialCachedWithNoScreenLeavesTheLoopFreeForTheNext() {
        noScreenLeft()
        CoreApp.debugMode = true
        val store = ViewModelStore()
        try {
            // The view model gets its own ViewModelStore; store.clear() in finally cancels its
            // viewModelScope, which ends the loop, and debugMode is reset there too. The test
            // waits for the tagLog line "onFullScreenVideoCached", then expects the active flag to
            // be false.
            ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[AdAppVM::class.java].startInterstitialLoop()
            assertTrue(runLooperUntil(70_000) { ShadowLog.getLogsForTag("tagLog").any { it.msg == "onFullScreenVideoCached" } })
            assertFalse(AdConstant.interstitialActive)
        } finally {
            CoreApp.debugMode = false
            store.clear()
        }
    }

    @Test
    fun restartingTheLoopAfterCpLoopTurnedZeroStopsIt() {
        val vm = AdAppVM()
        // The scope's parent Job has one child per launched coroutine. The loop counts as stopped
        // when, after the restart with cp_loop = 0, none of those children is active.
        val loops = vm.viewModelScope.coroutineContext[Job]!!
        vm.startInterstitialLoop()
        assertTrue(loops.children.any { it.isActive })
        AppCacheManager.appConfig = config.copy(cp_loop = 0)
        vm.startInterstitialLoop()
        assertTrue(loops.children.none { it.isActive })
    }
}
