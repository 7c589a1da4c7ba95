package com.privador.stargame.core.commonui.page

/**
 * A row of a list that mixes row kinds; itemType tells the kinds apart.
 */
interface MultiTypeItem {
    val itemType: Int
}
