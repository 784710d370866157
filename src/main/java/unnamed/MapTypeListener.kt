package unnamed

/** Gets the settings dialog's choice: the chosen language as its LanguageOption ordinal. */
fun interface MapTypeListener {
    fun doWithLanguage(index: Int)
}
