package unnamed

import java.util.Locale

/** The amount with two decimals in the device's locale; null is shown as 0. */
fun Double?.format2(): String = String.format(Locale.getDefault(), "%.2f", this ?: 0.0)
