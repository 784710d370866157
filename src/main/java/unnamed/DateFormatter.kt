package unnamed

import android.content.Context
import com.evsaro.coreapp.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Backend dates, and the times and durations of the trip planner's itineraries, as screens show them. */
object DateFormatter {

    /** An epoch-millisecond time as 24-hour "HH:mm" in the device time zone. */
    fun formatTime(time: Long): String =
        SimpleDateFormat("HH:mm", Locale.forLanguageTag("tr")).format(Date(time))

    /** A duration in seconds as whole minutes ("%1$s min"), as the plan steps show it. */
    fun formatDuration(context: Context, duration: Long): String =
        context.getString(R.string.minute_with_value, TimeUnit.SECONDS.toMinutes(duration).toString())

    /** [formatDuration], as the plan detail's summary calls it. */
    fun format(context: Context, duration: Long): String = formatDuration(context, duration)

    /**
     * A backend date ("yyyy-MM-dd'T'HH:mm:ss") in the given pattern; one that does not parse is
     * shown as it came, and no date as an empty text.
     */
    @JvmStatic
    fun format(date: String?, pattern: String): String = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("tr")).parse(date.orEmpty())
            ?.let { SimpleDateFormat(pattern, Locale("tr")).format(it) } ?: date.orEmpty()
    } catch (e: ParseException) {
        date.orEmpty()
    }

    /** The current time in the given pattern (device time zone), as a form's time check compares it. */
    @JvmStatic
    fun formatNow(pattern: String): String = SimpleDateFormat(pattern, Locale("tr")).format(Date())

    /** A date in the given pattern as epoch milliseconds; one that does not parse counts as 0. */
    @JvmStatic
    fun parseToMillis(date: String, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale("tr")).parse(date)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }

    /**
     * A departure hour row was tapped (ItemClickListener kind 4, as RouteScheduleAdapter's click
     * listener). The screen hands this listener nothing of its own, so a tap changes nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onClick(time: String) = Unit
}
