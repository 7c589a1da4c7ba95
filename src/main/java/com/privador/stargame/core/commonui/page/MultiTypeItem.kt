package com.privador.stargame.core.commonui.page

/**
 * Marker type with no members, so implementing it requires nothing.
 */
interface MultiTypeItem
