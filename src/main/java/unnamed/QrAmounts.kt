package unnamed

/** An amount the QR validation sends in hundredths (kuruş), as a currency amount: 1250 gives 12.5. */
fun Int.fromCts(): Double = this / 100.0

/** The amount as the QR screen shows it (the app's currency format). */
fun Double.displayableAmount(): String = formatCurrency(this)
