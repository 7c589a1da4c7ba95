package com.privador.stargame.feature.ad

import com.bytedance.sdk.openadsdk.TTAdNative

object AdManager {
     /**
      * Reading this before it is assigned throws UninitializedPropertyAccessException.
      */
     lateinit var ttAdNative: TTAdNative
}
