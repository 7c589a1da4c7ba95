package com.privador.stargame.feature.withdraw

import com.privador.stargame.feature.common.data.bean.WithdrawItem

class WithdrawCoinGridContentType(private val items: List<WithdrawItem>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The index is checked against the list; no content type is given
        items[index]
        // Null is a valid content type, so every coin cell counts as reusable.
        return null
    }
}
