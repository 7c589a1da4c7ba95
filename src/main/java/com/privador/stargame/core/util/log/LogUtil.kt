package com.privador.stargame.core.util.log

import android.util.Log
import com.privador.stargame.core.CoreApp

/**
 * Logcat output only while CoreApp.debugMode is on; logToFile also writes to the xlog file logger
 * whenever XLogDiskManager has built one.
 */
object LogUtil {
    private const val DEFAULT_TAG = "tagLog"

    // Logcat cuts a single entry at about 4 KB, so logLong splits longer text into pieces.
    private const val MAX_ENTRY_LENGTH = 3000

    fun log(msg: String) = d(DEFAULT_TAG, msg)

    fun log(tag: String, msg: String) = d(tag, msg)

    fun d(tag: String, msg: String) {
        if (CoreApp.debugMode) Log.d(tag, msg)
    }

    fun logLong(tag: String, msg: String) {
        if (!CoreApp.debugMode) return
        msg.chunked(MAX_ENTRY_LENGTH).forEach { Log.d(tag, it) }
    }

    fun logToFile(tag: String, msg: String) {
        d(tag, msg)
        XLogDiskManager.instance.logger?.i("$tag: $msg")
    }
}
