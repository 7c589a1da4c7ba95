/*
 * Supplies a lazy grid's content: one sign-day cell per check-in config entry, or seven when the
 * model or config is null.
 */
package com.privador.stargame.feature.lottery

import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.privador.stargame.feature.common.data.bean.SignModel

class SignGridContent(val signModel: SignModel?) :
    Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        val signDays = signModel?.checkin_config?.size ?: 7
        scope.items(signDays) { index -> SignDayItem(model = signModel, day = index + 1) }
    }
}
