package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filters for a card number field of the selected city: the text must begin with the city
 * id (while shorter, it must be the start of it); an edit that breaks this is refused.
 */
fun generateCityIdPrefixFilter(cityId: Int): Array<InputFilter> {
    val prefix = cityId.toString()
    return arrayOf(InputFilter { source, start, end, dest: Spanned, dstart, dend ->
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.startsWith(prefix) || prefix.startsWith(result)) null else ""
    })
}
