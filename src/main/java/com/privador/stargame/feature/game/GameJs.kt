/*
 * A bridge object exposed to a WebView's JavaScript; the page calling gameOver sets the view
 * model's gameOverState to true.
 */
package com.privador.stargame.feature.game

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.privador.stargame.feature.game.vm.GameMainVM

@Keep
class GameJs(var gameMainVM: GameMainVM) {
    @JavascriptInterface
    fun gameOver() {
        gameMainVM.gameOverState.value = true
    }
}
