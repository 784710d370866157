/*
 * Returns the script subtag of the given locale through Locale.getScript.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleScriptUtil {
    public static String getLocaleScript(Locale locale) {
        return locale.getScript();
    }
}
