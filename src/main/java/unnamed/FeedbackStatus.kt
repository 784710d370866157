package unnamed

/**
 * The language a feedback's status text is shown in: [value] is the language's name as the
 * settings store it under "key_language" (LanguageOption's names), [code] its locale code. The
 * order is the one the feedback rows read through the ordinal (Turkish, English, French).
 */
enum class FeedbackStatus(val value: String, val code: String) {
    TURKISH("Turkish", "tr"),
    ENGLISH("English", "en"),
    FRENCH("French", "fr")
}
