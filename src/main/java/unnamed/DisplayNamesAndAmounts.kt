package unnamed

/** The success screen's conversions of what a payment holds into what it shows. */
object DisplayNamesAndAmounts {
    /** A PaymentInfoModel.amount as a value: the payments whose success text shows it (top-ups, the endless card) hand whole units. */
    fun parseDouble(amount: Int?): Double? = amount?.toDouble()

    /** A validity in hours as whole days, [default] when there is none. */
    fun toConvertDay(default: Int, hours: Int?): Int = hours?.let { it / 24 } ?: default
}
