/*
 * Holds game-screen state for a WebView game: game-over and music flags as state flows, plus a
 * shared flow of javascript: URL strings for the page to run. gameNextNotify and toggleGameMusic
 * emit those scripts from viewModelScope.
 */
package com.privador.stargame.feature.game.vm

import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.feature.common.data.bean.CommonEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GameMainVM : BaseVM() {
    /**
     * Exposed as a plain field so GameJs can set it; setting true again emits nothing, because a
     * StateFlow drops equal values.
     */
    @JvmField
    val gameOverState = MutableStateFlow(false)
    val gameOverFlow = gameOverState.asStateFlow()

    val musicEnabled = MutableStateFlow(true)
    val musicEnabledFlow = musicEnabled.asStateFlow()

    /**
     * With no replay or buffer, a script emitted while nothing collects is lost.
     */
    private val eventFlow = MutableSharedFlow<CommonEventFlow<String>>()
    val events = eventFlow.asSharedFlow()

    val sharedEvents = MutableSharedFlow<CommonEventFlow<*>>().asSharedFlow()

    fun gameNextNotify() {
        viewModelScope.launch {
            eventFlow.emit(CommonEventFlow("javascript:nextGame()"))
        }
    }

    fun toggleGameMusic(enabled: Boolean) {
        viewModelScope.launch {
            musicEnabled.value = enabled
            // For example, enabled=false emits javascript:playAudio(false).
            eventFlow.emit(CommonEventFlow("javascript:playAudio($enabled)"))
        }
    }
}
