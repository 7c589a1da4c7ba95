/*
 * Forwards lifecycle events from whichever owner it is added to onto a single target object, and
 * kind picks the handling. The target is held as Any and cast only inside the matching branch. A
 * target of the wrong type therefore throws ClassCastException only when that event arrives, not
 * at construction. Events that a branch does not name are ignored.
 */
package androidx.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * kind 为 0 时转交给 SavedStateRegistry；为 1 时在销毁时释放 TTNativeExpressAd；
 * 其他值在销毁时释放 CSJSplashAd 的 mediationManager
 */
public class LifecycleDestroyObserver(@JvmField val target: Any, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // As the registry's own attach observer does: saving state is allowed from ON_START
                // to ON_STOP.
                @Suppress("INVISIBLE_REFERENCE")
                when (event) {
                    Lifecycle.Event.ON_START -> (target as SavedStateRegistry).isAllowingSavingState = true
                    Lifecycle.Event.ON_STOP -> (target as SavedStateRegistry).isAllowingSavingState = false
                    else -> {}
                }
            }

            1 -> {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        (target as TTNativeExpressAd).destroy()
                    }

                    else -> {}
                }
            }

            else -> {
                // Every kind other than 0 and 1 lands here, including negative values. The target
                // must then be a CSJSplashAd.
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        (target as CSJSplashAd).mediationManager.destroy()
                    }

                    else -> {}
                }
            }
        }
    }

}
