package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

/**
 * An amount as the screens show it, by the currency of the default locale (CommonUtils' rule):
 * Turkish lira with grouping and two decimals and " TL", CFA francs without decimals and
 * " F.CFA", any other currency with two decimals and its code.
 */
@JvmName("formatAmount")
fun formatCurrency(value: Double): String {
    val locale = Locale.getDefault()
    return when (val code = Currency.getInstance(locale).currencyCode) {
        "TRY" -> DecimalFormat("#,##0.00", DecimalFormatSymbols(locale)).format(value) + " TL"
        "XOF" -> DecimalFormat("###,###,###").format(value) + " F.CFA"
        else -> DecimalFormat("0.00").format(value) + " " + code
    }
}

fun Double.formatCurrency(): String = formatCurrency(this)

/** Helpers the screens and ViewModels call as AppUtils.x. */
object AppUtils {
    @JvmStatic
    fun formatCurrency(value: Double): String = unnamed.formatCurrency(value)

    suspend fun runSuspendingWithFlag(events: kotlinx.coroutines.flow.FlowCollector<*>, isLoadingState: Boolean) =
        events.runSuspendingWithFlag(isLoadingState)

    suspend fun runSuspendingWithValue(events: kotlinx.coroutines.flow.FlowCollector<*>, value: Any?) =
        events.runSuspendingWithValue(value)
}

/** Amount arithmetic for the payment screens. */
object MathUtils {
    /** Rounded to a whole number (the payment amounts are whole). */
    @JvmStatic
    fun toInt(value: Double): Int = value.roundToInt()

    /** In hundredths (kuruş): 12.50 gives 1250. */
    @JvmStatic
    fun toCents(value: Double): Int = (value * 100).roundToInt()

    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    /** Rounded to a whole number; no value counts as 0. */
    @JvmStatic
    fun roundToInt(value: Double?): Int = (value ?: 0.0).roundToInt()

    @JvmStatic
    fun formatMoney(value: Double): String = formatCurrency(value)

    @JvmStatic
    fun formatPrice(value: Double): String = formatCurrency(value)
}
