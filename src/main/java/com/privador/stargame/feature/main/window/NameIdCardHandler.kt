package com.privador.stargame.feature.main.window

fun NameIdCardHandler(name: String, idcard: String) {
    // Does nothing with the entered name and ID card.
}
