/*
 * Ad SDK init callback whose success and failure handlers both do nothing.
 */
package com.privador.stargame.feature.ad

import com.bytedance.sdk.openadsdk.TTAdSdk

class AdManagerInitCallback : TTAdSdk.Callback {
        override fun success() {
        }

        override fun fail(code: Int, msg: String) {
        }
    }
