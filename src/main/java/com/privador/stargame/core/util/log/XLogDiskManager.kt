/*
 * Sets up XLog and builds a file logger that writes under the Log folder of the app cache
 * directory. The single instance lives in a nested holder object, so it is created on the first
 * read of instance. initialize must run before logger is used; until then logger is null and
 * initialized is false. Log files are named by day, never backed up, and hold only the message
 * text, and files last modified more than seven days ago are cleaned.
 */
package com.privador.stargame.core.util.log

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.Logger
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.PatternFlattener
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import com.privador.stargame.app.StarApp
import com.privador.stargame.core.util.CommonDateFormatUtil

class XLogDiskManager {
    companion object {
        val instance: XLogDiskManager
            get() = HolderInstance.instance
    }

    object HolderInstance {
        val instance = XLogDiskManager()
    }

    private var cacheDir: String = ""
    var initialized = false
    var logger: Logger? = null

    var started: Boolean = false

    fun initialize() {
        val configBuilder: LogConfiguration.Builder = LogConfiguration.Builder()
        configBuilder.tag("X-LOG")
        configBuilder.logLevel(LogLevel.ALL)
        val configuration: LogConfiguration = configBuilder.build()
        XLog.init(configuration)
        cacheDir = StarApp.appContext.cacheDir.toString()
        // The logger == null check keeps a second initialize call from building another printer,
        // although XLog.init still runs on every call.
        if (cacheDir.isNotEmpty() && logger == null) {
            val logDir = cacheDir + "/" + "Log"
            val printerBuilder: FilePrinter.Builder = FilePrinter.Builder(logDir)

            printerBuilder.fileNameGenerator(MyFileNameGenerator())
            printerBuilder.backupStrategy(NeverBackupStrategy())
            printerBuilder.flattener(MyPattern("{m}"))
            // Seven days in milliseconds: 1000 * 60 * 60 * 24 * 7 = 604800000.
            printerBuilder.cleanStrategy(FileLastModifiedCleanStrategy(1000L * 60 * 60 * 24 * 7))

            logger = XLog.printers(printerBuilder.build()).build()
            initialized = true
        }
    }

    inner class MyFileNameGenerator : FileNameGenerator {
        override fun generateFileName(logLevel: Int, timestamp: Long): String {
            val date = CommonDateFormatUtil.formatDate(timestamp, "yyyy/MM/dd")
            // With the slashes stripped, the name is log, then eight digits for year, month and
            // day, then .xlog.
            return "log${date.replace("/", "")}.xlog"
        }

        override fun isFileNameChangeable(): Boolean {
            // Returning true lets the printer ask for a name on each log, so a new file starts
            // when the date changes.
            return true
        }

    }

    class MyPattern(logPattern: String) : PatternFlattener(logPattern)
}
