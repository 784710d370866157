package unnamed

/** [amount] in the currency's smallest unit, [unit] of which make one, as a money text. */
fun formatMoney(amount: Int, unit: Int): String = formatCurrency(amount.toDouble() / unit)
