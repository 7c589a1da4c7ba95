/*
 * Formats an epoch-millisecond time with a caller-given pattern in the English locale.
 */
package com.privador.stargame.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonDateFormatUtil {

    fun formatDate(time: Long, pattern: String): String {
        try {
            return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(time))
        } catch (exception: Exception) {
            // An exception such as one from an invalid pattern yields an empty string.
            return ""
        }
    }

}
