package unnamed

import android.app.Application
import java.util.Locale

/**
 * The language tag sent to the backend ("language" header, token request): the rule of
 * CommonUtils.getLocaleTag, which stays held out with the rest of CommonUtils. English, Turkish and
 * French map to a fixed region; other languages use language and country, e.g. "de-AT".
 */
fun getLocaleTag(application: Application): String {
    val locale = Locale.getDefault()
    return when (locale.language) {
        "en" -> "en-US"
        "tr" -> "tr-TR"
        "fr" -> "fr-FR"
        else -> locale.language + "-" + locale.country
    }
}
