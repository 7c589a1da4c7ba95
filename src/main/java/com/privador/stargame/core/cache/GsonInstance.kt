package com.privador.stargame.core.cache

import com.privador.stargame.core.base.SingletonProvider

object GsonInstance {
    /**
     * Typed Any, so callers cast. gsonNoHtmlEscape leaves characters like < unescaped.
     */
    val gson by lazy(SingletonProvider(2))
    val gsonNoHtmlEscape by lazy(SingletonProvider(3))
}
