package com.privador.stargame.feature.withdraw

/**
 * Every call throws NullPointerException, whatever the index.
 */
class WithdrawCoinGridKey : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // The coin grid has no key function, so this must never be reached
        throw NullPointerException()
    }
}
