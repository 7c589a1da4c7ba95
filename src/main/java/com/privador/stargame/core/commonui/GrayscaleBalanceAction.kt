/*
 * A function object that handles its untyped argument according to mode. Mode 0 casts the argument
 * to ContentDrawScope and draws the content through a layer with saturation 0.2. Modes 1 and 3
 * only cast the argument to MyAppException, and mode 2 does nothing. Any other mode reads a
 * nullable UserBalance and copies its coin, money and fragment values into AppCacheManager's state
 * holders. A mismatched argument type throws ClassCastException.
 */
package com.privador.stargame.core.commonui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.feature.common.data.bean.UserBalance

class GrayscaleBalanceAction(val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                (p1 as ContentDrawScope).apply {
                    val canvas = drawContext.canvas
                    val paint = Paint().apply {
                        colorFilter = ColorMatrixColorFilter(
                            ColorMatrix().apply {
                                setSaturation(0.2f.coerceIn(0f, 1f))
                            }
                        )
                    }

                    // saveLayer with the filtering paint must wrap drawContent, and restore then
                    // composites the desaturated result.
                    canvas.nativeCanvas.apply {
                        saveLayer(null, paint)
                        drawContent()
                        restore()
                    }
                }
            }

            1 -> {
                (p1 as MyAppException)
            }

            2 -> {

            }

            3 -> {
                (p1 as MyAppException)
            }

            else -> {
                // A null balance passes the nullable cast and leaves all three states untouched.
                val data = p1 as UserBalance?
                data?.also {
                    AppCacheManager.appConfig.run {
                        AppCacheManager.coinState.value = it.coin
                        AppCacheManager.moneyState.value = it.money
                        AppCacheManager.fragmentState.value = it.fragment
                    }
                }
            }
        }
    }
}
