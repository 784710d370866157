package unnamed

import java.text.NumberFormat

/** [value] in the device locale's number format, with exactly [fractionDigits] digits after the point. */
fun formatNumber(fractionDigits: Int, value: Number): String =
    NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = fractionDigits
        maximumFractionDigits = fractionDigits
    }.format(value)
