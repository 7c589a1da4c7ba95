/*
 * Holds one configuration entry in which id, day and type are Int while num is a String.
 */
package com.privador.stargame.feature.common.data.bean

data class SignConfig(
    val id: Int =0,
    val day: Int =0,
    val desc: String = "",
    val icon:String="",
    val mark:String="",
    val type:Int=0,
    val num:String=""
);
