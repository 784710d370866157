package unnamed

/** The country that BaseActivity pairs with the chosen language when it builds the locale. */
object LocaleConfig {
    /** The device's default country. */
    val countryCode: String get() = java.util.Locale.getDefault().country
}
