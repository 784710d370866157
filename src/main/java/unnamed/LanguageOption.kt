package unnamed

/**
 * The app's languages: the name stored under "key_language" and the locale's language code.
 * The settings dialog offers English, French and Turkish.
 */
enum class LanguageOption(val languageName: String, val languageCode: String) {
    ENGLISH("English", "en"),
    FRENCH("French", "fr"),
    TURKISH("Turkish", "tr");

    /** The stored preference value (the language name). */
    val value: String get() = languageName
}
