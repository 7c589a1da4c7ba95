/*
 * Holds a mutable menu entry with a numeric id, an integer icon reference and a display name.
 */
package com.privador.stargame.feature.common.data.bean

data class MeMenuItem(
    var menuId: Int = 0,
    var iconRes: Int = 0,
    var menuName: String = ""
)
