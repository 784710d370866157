package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A server date-time ("yyyy-MM-dd'T'HH:mm:ss", the form the card screens parse) shown in
 * [pattern]; text that does not parse is shown unchanged.
 */
fun String.toDateText(pattern: String): String =
    runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(this)
            ?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }
    }.getOrNull() ?: this
