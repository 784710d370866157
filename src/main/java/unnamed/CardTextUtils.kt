package unnamed

/** The card form's text as the payment sends it. */
object CardTextUtils {
    /** The digits of a card number or CVV, without the spaces and separators the field shows. */
    @JvmStatic
    fun normalize(text: String): String = text.filter { it.isDigit() }

    /** An expiry date as MMYY digits ("12/27" -> "1227"). */
    @JvmStatic
    fun normalizeDate(text: String): String = normalize(text)
}
