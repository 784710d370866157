package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Money amounts for display. */
object FormatterUtil {
    /** The amount with two decimals and grouping, e.g. 1234.5 -> "1,234.50". */
    @JvmStatic
    fun formatAmount(amount: Number): String =
        DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(amount.toDouble())
}
