package com.privador.stargame.core.cache

import com.google.gson.Gson
import com.privador.stargame.core.base.SingletonProvider

object GsonInstance {
    /**
     * One instance each, built on first use. gsonNoHtmlEscape leaves characters like < unescaped.
     */
    val gson: Gson by lazy { SingletonProvider(2).invoke() as Gson }
    val gsonNoHtmlEscape: Gson by lazy { SingletonProvider(3).invoke() as Gson }
}
