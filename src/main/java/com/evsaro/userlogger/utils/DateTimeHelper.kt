package com.evsaro.userlogger.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates stored as a log's localDate, in the device's time zone.
 */
internal object DateTimeHelper {

    private const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    fun getCurrentDateTime(): String =
        SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(Date())
}
