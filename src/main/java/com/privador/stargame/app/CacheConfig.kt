/*
 * Holds persisted flags that are read and written through ByCacheDelegate.
 */
package com.privador.stargame.app

import com.privador.stargame.core.cache.ByCacheDelegate

object CacheConfig {
    //用户协议认证
    var AGREE_USER_AGREEMENT by ByCacheDelegate(Boolean::class, false)

}
