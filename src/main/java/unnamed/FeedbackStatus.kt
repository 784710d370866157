package unnamed

/**
 * The language a feedback's status text is shown in and the report dialog is sent in: [value] is
 * the language as the session keeps it, [code] as the settings store it. The order is the one the
 * feedback rows and the language dialog read through the ordinal (Turkish, English, French).
 */
enum class FeedbackStatus(val value: String, val code: String) {
    TURKISH("tr", "Turkish"),
    ENGLISH("en", "English"),
    FRENCH("fr", "French")
}
