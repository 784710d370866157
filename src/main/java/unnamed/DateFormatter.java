package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Shows a backend date ("yyyy-MM-dd'T'HH:mm:ss") in the given pattern. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** A date that does not parse is shown as it came. */
    public static String format(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr")).parse(date);
            return parsed == null ? date : new SimpleDateFormat(pattern, new Locale("tr")).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
