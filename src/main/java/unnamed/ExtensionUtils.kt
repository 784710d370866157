package unnamed

/** Text and number helpers the Java click handlers call as ExtensionUtils.x. */
object ExtensionUtils {

    /**
     * The first number in [text] ("100,50 TL" gives "100.50", a comma taken as the decimal
     * separator), or null when it holds none.
     */
    @JvmStatic
    fun extractNumber(text: String?): String? =
        text?.let { Regex("\\d+(?:[.,]\\d+)?").find(it)?.value?.replace(',', '.') }

    @JvmStatic
    fun valueOrZero(value: Int?): Int = value ?: 0
}
