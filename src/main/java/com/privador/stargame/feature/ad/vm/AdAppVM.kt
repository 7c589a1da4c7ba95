/*
 * Drives the app's ads through the SDK instance held by AdManager: a native express feed ad,
 * rewarded videos, a timed interstitial loop and the splash ad. Each request reads its code id
 * from AppCacheManager.loadConfig() at call time. Results reach screens through flows:
 * splashAdFlow and flowAdFlow keep the latest rendered ad, while splashFailFlow and
 * rewardCloseFlow are events with no replay, so a screen must already be collecting when they
 * fire. The reward and interstitial paths share the AdConstant flags rewardVideoShowing and
 * interstitialActive, and the loop reads them so it does not open an interstitial over another ad.
 * Without an SDK instance, loads do nothing, except getSplashAd, which reports a failure.
 */
package com.privador.stargame.feature.ad.vm

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.ActivityManager
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.util.StrResUtil
import com.privador.stargame.core.util.log.LogUtil
import com.privador.stargame.feature.ad.AdConstant
import com.privador.stargame.feature.ad.AdManager
import com.privador.stargame.tools.UserUtils
import com.jalnebex.APP.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AdAppVM : BaseVM() {

    /**
     * Holds the type of the latest rewarded request. It is set only once a video is cached, so a
     * load that fails leaves the previous value. The screens read it when rewardCloseFlow emits.
     */
    var rewardType = 0
        private set
    /**
     * Null until onRewardArrived reports a valid reward for the video now playing. onAdClose emits
     * it on rewardCloseFlow only when it is set, and it may be "" when the SDK gave no transId.
     */
    private var rewardTransId: String? = null

    /**
     * A StateFlow, so a screen that starts collecting late still gets the rendered splash ad, and
     * setting the same ad again does not emit it twice.
     */
    private val splashAdState = MutableStateFlow<CSJSplashAd?>(null)
    val splashAdFlow = splashAdState.asStateFlow()

    /**
     * Emitted on load failure, render failure, splash close and a missing SDK instance, so screens
     * get one signal that the splash is over. With no replay or buffer, an emit with no collector
     * is lost.
     */
    private val splashFailEvents = MutableSharedFlow<Unit>()
    val splashFailFlow = splashFailEvents.asSharedFlow()

    /**
     * Set only after the express ad renders, so a collector gets an ad ready to show. A failed
     * load or render leaves the previous value.
     */
    private val flowAdState = MutableStateFlow<TTNativeExpressAd?>(null)
    val flowAdFlow = flowAdState.asStateFlow()

    /**
     * Carries the transId of a rewarded video that closed after a valid reward. The screens pair
     * it with rewardType.
     */
    private val rewardCloseEvents = MutableSharedFlow<String>()
    val rewardCloseFlow = rewardCloseEvents.asSharedFlow()

    /**
     * The one running interstitial loop. startInterstitialLoop cancels it before starting another,
     * so repeated calls do not stack loops.
     */
    private var interstitialJob: Job? = null

    /**
     * Requests one express ad at the given accepted size, renders it, and publishes it on
     * flowAdFlow only on render success. Load and render errors are only logged.
     */
    fun loadFlowAd(width: Float, height: Float) {
        AdManager.ttAdNative?.let {
            val codeId = AppCacheManager.loadConfig().information_code_id
            val slot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build()
            it.loadNativeExpressAd(
                slot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        LogUtil.log("getFlowAd onError(code: $errorCode, msg: $errorMsg)")
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        LogUtil.log("getFlowAd onNativeExpressAdLoad(size: ${ads?.size})")
                        // Only the first ad is used, since one was asked for. A null or empty list
                        // does nothing.
                        ads?.getOrNull(0)?.let { ad ->
                            ad.setExpressInteractionListener(
                                object : TTNativeExpressAd.ExpressAdInteractionListener {

                                    override fun onAdClicked(view: View?, type: Int) {
                                        LogUtil.log("showFlowAd onAdClick()")
                                    }

                                    override fun onAdShow(view: View?, type: Int) {
                                        LogUtil.log("showFlowAd onAdShow()")
                                    }

                                    override fun onRenderFail(
                                        view: View?,
                                        msg: String?,
                                        code: Int
                                    ) {
                                        LogUtil.log("showFlowAd onRenderFail()")
                                    }

                                    override fun onRenderSuccess(
                                        view: View?,
                                        width: Float,
                                        height: Float
                                    ) {
                                        LogUtil.log("showFlowAd onRenderSuccess()")
                                        // The value is set from viewModelScope, whose dispatcher
                                        // is the main thread, rather than directly on the thread
                                        // the SDK calls back on.
                                        viewModelScope.launch {
                                            flowAdState.value = ad
                                        }
                                    }
                                })
                            // render() leads to onRenderSuccess or onRenderFail above. Without it
                            // neither callback fires and nothing is published.
                            ad.render()
                        }
                    }
                }
            )
        }
    }

    /**
     * With the ad SDK started, shows the loading indicator, then loads a rewarded video for the
     * current user and shows it on the top activity as soon as it is cached. The indicator is
     * hidden on load error, on show, on close and on video error, and when there is no video or no
     * activity to show it on.
     */
    fun loadRewardVideo(type: Int) {
        AdManager.ttAdNative?.let {
            // Shown before the request, so every path below that ends the attempt must call
            // hideLoad, or the indicator stays on screen.
            loading(StrResUtil.getString(R.string.ad_loading))
            val codeId = AppCacheManager.loadConfig().m_video_id
            val slot = AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setUserID(UserUtils.getUserId().toString())
                .build()
            it.loadRewardVideoAd(
                slot,
                object : TTAdNative.RewardVideoAdListener {
                    // An error before any video is cached. The toast gets "" when the SDK gives no
                    // message.
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        hideLoad()
                        showToast(errorMsg ?: "")
                        LogUtil.log("loadRewardVideoAd onError: code = $errorCode, p1 = $errorMsg")
                    }

                    // Nothing is shown here. Showing waits for the cached callback that carries
                    // the ad.
                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                        LogUtil.log("loadRewardVideoAd onRewardVideoAdLoad: p0 = $ad")
                    }

                    // This overload has no ad, so it only logs. The overload below does the work.
                    override fun onRewardVideoCached() {
                        LogUtil.log("loadRewardVideoAd onRewardVideoCached()")
                    }

                    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                        LogUtil.log("loadRewardVideoAd onRewardVideoCached: p0 = $ad")
                        // Set before the null check, so a cached callback with a null ad still
                        // changes rewardType.
                        rewardType = type
                        // rewardTransId is cleared first, so a reward from an earlier video cannot
                        // be emitted when this one closes.
                        ad?.let { rewardVideoAd ->
                            rewardTransId = null
                            ActivityManager.getTopActivity()?.let { activity ->
                                rewardVideoAd.setRewardAdInteractionListener(
                                    object : TTRewardVideoAd.RewardAdInteractionListener {
                                        override fun onAdShow() {
                                            LogUtil.log("RewardAdInteractionListener onAdShow()")
                                            hideLoad()
                                            // While this flag is true, the interstitial loop skips
                                            // its passes. Close, skip and video error clear it.
                                            AdConstant.rewardVideoShowing = true
                                        }

                                        override fun onAdVideoBarClick() {
                                            LogUtil.log("RewardAdInteractionListener onAdVideoBarClick()")
                                        }

                                        // Closing is where the result is decided. If a valid
                                        // reward arrived, the transId is emitted inside a
                                        // coroutine, because emit suspends. Otherwise the user
                                        // gets the watch-all-ad message.
                                        override fun onAdClose() {
                                            LogUtil.log("RewardAdInteractionListener onAdClose()")
                                            hideLoad()
                                            AdConstant.rewardVideoShowing = false
                                            if (rewardTransId != null) {
                                                viewModelScope.launch {
                                                    rewardCloseEvents.emit(rewardTransId!!)
                                                }
                                            } else {
                                                showToastRes(R.string.watch_all_ad_reward)
                                            }
                                        }

                                        override fun onVideoComplete() {
                                            LogUtil.log("RewardAdInteractionListener onVideoComplete()")
                                        }

                                        // Clears the flag so the interstitial loop can resume. No
                                        // rewardCloseFlow event is sent from here.
                                        override fun onVideoError() {
                                            LogUtil.log("RewardAdInteractionListener onVideoError()")
                                            hideLoad()
                                            AdConstant.rewardVideoShowing = false
                                        }

                                        // Only logs. The reward is taken from onRewardArrived
                                        // instead.
                                        override fun onRewardVerify(
                                            rewardVerify: Boolean,
                                            rewardAmount: Int,
                                            rewardName: String?,
                                            errorCode: Int,
                                            errorMsg: String?
                                        ) {
                                            LogUtil.log("RewardAdInteractionListener onRewardVerify()")
                                        }

                                        override fun onRewardArrived(
                                            isRewardValid: Boolean,
                                            rewardType: Int,
                                            extraInfo: Bundle?
                                        ) {
                                            LogUtil.log("RewardAdInteractionListener onRewardArrived(p2=$extraInfo)")
                                            // Only a valid reward counts. A missing transId becomes
                                            // "" rather than null, so the close handler still
                                            // treats the reward as arrived and emits it.
                                            if (isRewardValid) rewardTransId =
                                                extraInfo?.getString("transId") ?: ""
                                        }

                                        // Clears the showing flag but leaves rewardTransId as it
                                        // is, so onAdClose still decides between the emit and the
                                        // toast.
                                        override fun onSkippedVideo() {
                                            LogUtil.log("RewardAdInteractionListener onSkippedVideo()")
                                            AdConstant.rewardVideoShowing = false
                                        }
                                    }
                                )
                                // Showing the video leads to onAdShow, which hides the loading
                                // indicator.
                                rewardVideoAd.showRewardVideoAd(activity)
                            } ?: hideLoad()
                        } ?: hideLoad()
                    }
                }
            )
        }
    }

    fun startInterstitialLoop() {
        // Read here only to decide whether to start. The loop reads the config again on each pass.
        val minutes = AppCacheManager.loadConfig().cp_loop
        // Cancelling first makes a repeat call restart the timer. A cp_loop of zero or less just
        // stops any running loop and returns.
        interstitialJob?.cancel()
        interstitialJob = null
        if (minutes <= 0) return
        // Every cp_loop minutes, load and show an interstitial unless another ad is on screen
        interstitialJob = viewModelScope.launch(Dispatchers.IO) {
            // The wait comes before each attempt, so no interstitial is shown right after start.
            // The job ends with viewModelScope.
            // The config is read again on each pass, so a new cp_loop applies from the next wait,
            // and a cp_loop of zero or less ends the loop.
            while (isActive && AppCacheManager.loadConfig().cp_loop > 0) {
                // For example, cp_loop = 3 gives 3 * 60000 = 180000 ms.
                delay(AppCacheManager.loadConfig().cp_loop * 60000L)
                // A busy screen skips only this pass, not the loop, and the next check comes one
                // full period later.
                if (!AdConstant.rewardVideoShowing && !AdConstant.interstitialActive) {
                    // With no SDK instance this pass is skipped, but the loop keeps waiting. The
                    // load itself is started from the IO dispatcher the loop runs on.
                    AdManager.ttAdNative?.let {
                        val codeId = AppCacheManager.loadConfig().screen_code_id
                        val slot = AdSlot.Builder()
                            .setCodeId(codeId)
                            .setOrientation(TTAdConstant.VERTICAL)
                            .setAdLoadType(TTAdLoadType.PRELOAD)
                            .setMediationAdSlot(
                                MediationAdSlot.Builder()
                                    .setMuted(true)
                                    .setVolume(0.7f)
                                    .setBidNotify(true)
                                    .build()
                            )
                            .build()
                        it.loadFullScreenVideoAd(
                            slot,
                            object : TTAdNative.FullScreenVideoAdListener {
                                // A failed load clears the flag, so the next pass may try again.
                                override fun onError(errorCode: Int, errorMsg: String?) {
                                    AdConstant.interstitialActive = false
                                    LogUtil.log("getInterstitialAd onError: (p0 = $errorCode, p1 = $errorMsg)")
                                }

                                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                                    LogUtil.log("onFullScreenVideoAdLoad()")
                                }

                                override fun onFullScreenVideoCached() {
                                    LogUtil.log("onFullScreenVideoCached()")
                                }

                                // interstitialActive is raised as soon as a video is cached,
                                // before it is shown, so a pass in between cannot start a second
                                // one. Load error, close, skip and a missing activity each clear
                                // it.
                                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                                    LogUtil.log("onFullScreenVideoCached")
                                    ad?.let { interstitialFull ->
                                        AdConstant.interstitialActive = true
                                        ActivityManager.getTopActivity()?.let { activity ->
                                            interstitialFull.setFullScreenVideoAdInteractionListener(
                                                object :
                                                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                                                    override fun onAdShow() {
                                                        AdConstant.interstitialActive = true
                                                        LogUtil.log("InterstitialFull onAdShow")
                                                    }

                                                    override fun onAdVideoBarClick() {
                                                        LogUtil.log("InterstitialFull onAdVideoBarClick")
                                                    }

                                                    override fun onAdClose() {
                                                        AdConstant.interstitialActive = false
                                                        LogUtil.log("InterstitialFull onAdClose")
                                                    }

                                                    override fun onVideoComplete() {
                                                        LogUtil.log("InterstitialFull onVideoComplete")
                                                    }

                                                    override fun onSkippedVideo() {
                                                        AdConstant.interstitialActive = false
                                                        LogUtil.log("InterstitialFull onSkippedVideo")
                                                    }
                                                }
                                            )
                                            // Shown on the top activity with the GAME_GIFT_BONUS
                                            // scene and no custom scene name. onAdShow and
                                            // onAdClose above keep the flag in step.
                                            interstitialFull.showFullScreenVideoAd(
                                                activity,
                                                TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                                                null
                                            )
                                        } ?: run {
                                            // Nothing to show it on, so the next pass may try again.
                                            AdConstant.interstitialActive = false
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the splash ad for the config's splash code id at the screen's size. SplashAdListener
     * publishes it on splashAdFlow or reports a failure on splashFailFlow, as it does when the ad
     * SDK has not been started.
     */
    fun getSplashAd(context: Context) {
        val adNative = AdManager.ttAdNative
        if (adNative == null) {
            viewModelScope.launch { splashFailEvents.emit(Unit) }
            return
        }
        // Pixel size divided by density gives the accepted size. For example, 1080 x 2340 px at
        // density 3.0 gives 360 x 780. Each quotient is an Int divided by a Float, so it stays a
        // Float.
        val metrics = context.resources.displayMetrics
        val slot = AdSlot.Builder()
            .setCodeId(AppCacheManager.loadConfig().screenunlock_code_id)
            .setExpressViewAcceptedSize(
                metrics.widthPixels / metrics.density,
                metrics.heightPixels / metrics.density
            )
            .build()
        // The third argument is SPLASH_TIMEOUT_MS, the time the SDK is given to load the splash.
        adNative.loadSplashAd(slot, SplashAdListener(this), SPLASH_TIMEOUT_MS)
    }

    /**
     * Turns the SDK's splash callbacks into updates of the owning view model's flows. As a nested
     * class, it reaches the private state through the vm it is given.
     */
    class SplashAdListener(private val vm: AdAppVM) : TTAdNative.CSJSplashAdListener {

        /**
         * Success here only logs. The ad is published after it renders.
         */
        override fun onSplashLoadSuccess(ad: CSJSplashAd) {
            LogUtil.log("Splash AD LoadSuccess: $ad")
        }

        /**
         * A load failure emits on splashFailFlow, so the screen can move on without a splash.
         */
        override fun onSplashLoadFail(error: CSJAdError?) {
            val msg = error?.msg
            val code = error?.code
            LogUtil.log("Splash AD LoadFailure: code = $code, msg = $msg")
            vm.viewModelScope.launch {
                vm.splashFailEvents.emit(Unit)
            }
        }

        /**
         * The close listener is set before the ad is published, so it is in place before any
         * screen can show the ad. A close emits on the same fail flow as an error, so screens
         * treat both as the end of the splash.
         */
        override fun onSplashRenderSuccess(ad: CSJSplashAd) {
            LogUtil.log("onSplashRenderSuccess()")
            ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                    vm.viewModelScope.launch {
                        vm.splashFailEvents.emit(Unit)
                    }
                }
            })
            vm.viewModelScope.launch {
                vm.splashAdState.value = ad
            }
        }

        /**
         * A render failure ends the splash the same way a load failure does.
         */
        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            val msg = error?.msg
            val code = error?.code
            LogUtil.log("Splash AD RenderFail: code = $code, msg = $msg")
            vm.viewModelScope.launch {
                vm.splashFailEvents.emit(Unit)
            }
        }
    }

    companion object {
        /**
         * Milliseconds passed to loadSplashAd, so 3500 gives the SDK 3.5 seconds.
         */
        const val SPLASH_TIMEOUT_MS = 3500
    }
}
