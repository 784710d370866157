package unnamed

/** The success screen's conversions of what a payment holds into what it shows. */
object DisplayNamesAndAmounts {
    /** An amount in the currency's smallest unit (PaymentInfoModel.amount) as a whole-unit value. */
    fun parseDouble(amount: Int?): Double? = amount?.let { it / 100.0 }

    /** A validity in hours as whole days, [default] when there is none. */
    fun toConvertDay(default: Int, hours: Int?): Int = hours?.let { it / 24 } ?: default
}
