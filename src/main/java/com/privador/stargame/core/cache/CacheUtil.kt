/*
 * Lazily obtains one storage handle from SingletonProvider kind 1.
 */
package com.privador.stargame.core.cache

import com.privador.stargame.core.base.SingletonProvider
import com.tencent.mmkv.MMKV

object CacheUtil {

    private val instance by lazy(SingletonProvider(1))

    fun getStorage() = instance as MMKV

}
