package com.privador.stargame.feature.ad

import com.bytedance.sdk.openadsdk.TTAdNative

object AdManager {
     /**
      * Null until StarApp.initAds has run; every ad load skips while it is null.
      */
     var ttAdNative: TTAdNative? = null
}
