package com.evsaro.userlogger.utils

import android.util.Log

/**
 * A log's priority; type is the value stored and sent, Android's own log priority.
 */
internal enum class LogType(val type: Int) {
    Debug(Log.DEBUG),
    Info(Log.INFO),
    Error(Log.ERROR)
}
