package com.privador.stargame.core.util.http

import com.privador.stargame.core.base.SingletonProvider
import okhttp3.Interceptor

class NetworkApi : BaseHttpApi() {

    /**
     * Interceptors for the HTTP client, in the order they run. The client copies the list when it
     * is built, so later additions reach only clients built after them.
     */
    var interceptors: MutableList<Interceptor> = mutableListOf()

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    companion object {
        /**
         * Built once on first access. SYNCHRONIZED makes concurrent first calls share one
         * instance.
         */
        val lazyInstance: Lazy<NetworkApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SingletonProvider(4).invoke() as NetworkApi
        }
        val instance by lazyInstance
    }

}
