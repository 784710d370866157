/*
 * Reports whether a Spannable is an android.text.PrecomputedText, passing 15 to the DateFormatter
 * base.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.Spannable;

public final class PrecomputedSpanChecker extends DateFormatter {
    public PrecomputedSpanChecker() {
        super(15);
    }

    @Override // unnamed.DateFormatter
    public final boolean isPrecomputedText(Spannable spannable) {
        return spannable instanceof PrecomputedText;
    }
}
