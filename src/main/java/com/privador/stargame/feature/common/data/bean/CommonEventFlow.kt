/*
 * The millisecond key keeps equal payloads unequal, unless both are created in the same
 * millisecond.
 */
package com.privador.stargame.feature.common.data.bean

data class CommonEventFlow<T>(
    val data: T? = null,
    val key: Long = System.currentTimeMillis()
)
