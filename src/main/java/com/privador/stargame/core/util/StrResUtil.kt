/*
 * Looks up a string resource through the current top activity from ActivityManager.
 */
package com.privador.stargame.core.util

import androidx.annotation.StringRes
import com.privador.stargame.core.ActivityManager

object StrResUtil {
    //在无context情况下，取res中的string
    fun getString(@StringRes id: Int): String {
        val activity = ActivityManager.getTopActivity()
        if (activity!=null) {
            val string = activity.getString(id)
            if (string !=null) {
                return string
            }
        }
        // Reached when no activity is on top, so callers get an empty string instead of an
        // exception.
        return ""
    }
}
