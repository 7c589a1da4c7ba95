/*
 * Process-wide mutable flags that record whether an interstitial or a reward video ad is active.
 */
package com.privador.stargame.feature.ad

object AdConstant {
    var interstitialActive = false
    var rewardVideoShowing = false
}
