/*
 * Static helpers over ICU ULocale. Two of them take an Object and cast it, so anything other than
 * a ULocale throws ClassCastException.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleHelper {

    public static ULocale addLikelySubtags(Object locale) {
        return ULocale.addLikelySubtags((ULocale) locale);
    }

    public static String getScriptOf(Object locale) {
        return ((ULocale) locale).getScript();
    }

    public static ULocale toULocale(Locale locale) {
        return ULocale.forLocale(locale);
    }
}
