/*
 * Checks LifecycleDestroyObserver, which sits in this same package and needs no import, by driving
 * a hand-made LifecycleRegistry owner through its states under Robolectric. With kind 1 it wraps a
 * loaded feed ad, and the test expects expressAdView to survive RESUMED and be cleared at
 * DESTROYED. With kind 0 it wraps a SavedStateRegistry, and the test expects runOnNextRecreation
 * to work while STARTED and throw IllegalStateException once the owner drops back to CREATED.
 */
package androidx.savedstate

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleDestroyObserverTest {

    /**
     * Minimal owner whose state the test sets directly; LifecycleRegistry dispatches every event
     * between the old and new state to its observers.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    /**
     * No-op class handed to runOnNextRecreation; only whether it can be registered is exercised.
     */
    class Recreated : SavedStateRegistry.AutoRecreated {
        override fun onRecreated(owner: SavedStateRegistryOwner) {}
    }

    @Test
    fun kind1ReleasesTheFeedAdOnDestroy() {
        val context = RuntimeEnvironment.getApplication()
        TTAdSdk.init(context, TTAdConfig.Builder().appId("app").build())
        var ad: TTNativeExpressAd? = null
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(
            AdSlot.Builder().setCodeId("feed").build(),
            object : TTAdNative.NativeExpressAdListener {
                // Errors are ignored, so a failed load shows up later as a NullPointerException at
                // ad!!.
                override fun onError(code: Int, msg: String?) {}
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    ad = ads!![0]
                }
            })
        // Idling the main looper runs any posted load callback, so ad is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val owner = Owner()
        // Added before any state change, so the observer sees every event from ON_CREATE on.
        owner.lifecycle.addObserver(LifecycleDestroyObserver(ad!!, 1))
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        assertNotNull(ad!!.expressAdView)
        // Moving to DESTROYED dispatches ON_PAUSE, ON_STOP and ON_DESTROY in order.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        assertNull(ad!!.expressAdView)
    }

    @Test
    fun kind0AllowsSavingStateFromStartToStop() {
        val registry = SavedStateRegistry()
        val owner = Owner()
        owner.lifecycle.addObserver(LifecycleDestroyObserver(registry, 0))
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        registry.runOnNextRecreation(Recreated::class.java)
        // Going from STARTED to CREATED dispatches ON_STOP.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        try {
            registry.runOnNextRecreation(Recreated::class.java)
            // Reached only when nothing was thrown; an AssertionError is not caught by the
            // IllegalStateException handler below.
            throw AssertionError("saving state still allowed after ON_STOP")
        } catch (expected: IllegalStateException) {
        }
    }
}
