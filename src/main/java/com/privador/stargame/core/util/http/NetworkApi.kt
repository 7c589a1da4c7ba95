package com.privador.stargame.core.util.http

class NetworkApi : BaseHttpApi() {

    var getsDeList: ArrayList<ErAiSeModel>? = null

    companion object {
        /**
         * Built once on first access. SYNCHRONIZED makes concurrent first calls share one
         * instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

}
