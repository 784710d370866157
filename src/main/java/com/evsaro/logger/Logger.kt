/*
 * A process-wide facade that forwards tagged messages to one com.evsaro.userlogger.Logger. Every
 * public method ignores its any argument and funnels into log, which picks debug, info or error by
 * Level. log uses safe calls, so any message sent before initUserLogger is silently dropped.
 */
package com.evsaro.logger

import android.app.Application
import com.evsaro.userlogger.Logger as UserLogger

object Logger {
    private var userLogger: UserLogger? = null

    /**
     * Calling this again replaces the held instance, and each new instance re-runs its own init.
     */
    fun initUserLogger(application: Application, cityNo: Int, userAgent: String) {
        userLogger = UserLogger(application, cityNo, userAgent)
    }

    /**
     * Builds the message, then four lines per stack frame: file, class, method and line. A
     * throwable with two frames gives 1 + 8 lines. A null message is appended as "null".
     */
    fun logThrow(any: Any, tag: String, throwable: Throwable) {
        val context = StringBuilder()
            .append(throwable.message)
            .append("\n")

        throwable.stackTrace.forEach {
            context
                .append(it.fileName)
                .append("\n")
                .append(it.className)
                .append("\n")
                .append(it.methodName)
                .append("\n")
                .append(it.lineNumber)
                .append("\n")
        }

        log(tag, context.toString(), Level.ERROR)
    }

    fun logDebug(any: Any, tag: String, message: String) {
        log(tag, message, Level.DEBUG)
    }

    fun logInfo(any: Any, tag: String, message: String) {
        log(tag, message, Level.INFO)
    }

    fun logError(any: Any, tag: String, message: String) {
        log(tag, message, Level.ERROR)
    }

    /**
     * Logs the throwable as logThrow does.
     */
    fun logError(any: Any, tag: String, throwable: Throwable) {
        logThrow(any, tag, throwable)
    }

    /**
     * The first argument carries the tag and the second the text, matching userlogger's (tag,
     * messages) order.
     */
    private fun log(message: String, context: String, logLevel: Level) {
        when (logLevel) {
            Level.DEBUG -> userLogger?.debug(message, context)
            Level.INFO -> userLogger?.info(message, context)
            Level.ERROR -> userLogger?.error(message, context)
        }
    }
}
