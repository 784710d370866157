package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The date this many days before now, in the form the API takes dates ("yyyy-MM-dd'T'HH:mm:ss"). */
fun Int.daysBeforeToday(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -this)
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("tr")).format(calendar.time)
}
