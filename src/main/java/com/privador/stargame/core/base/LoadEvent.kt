/*
 * Hide is sent by hideLoad; Show is sent by loading and carries its nullable tip.
 */
package com.privador.stargame.core.base

sealed class LoadEvent {
    object Hide : LoadEvent()
    data class Show(val tip: String?) : LoadEvent()
}
