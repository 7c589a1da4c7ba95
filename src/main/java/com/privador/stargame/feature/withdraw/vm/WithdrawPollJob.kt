/*
 * Suspends the calling coroutine for two seconds, then returns with nothing else done.
 */
package com.privador.stargame.feature.withdraw.vm

import kotlinx.coroutines.delay

private suspend fun pollWithdrawJob() {
    // 轮询间隔
    delay(2000L)

}
