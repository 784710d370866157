/*
 * Reports whether the paint's typeface has a glyph for the given string.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintUtils {
    public static boolean hasGlyph(Paint paint, String str) {
        boolean hasGlyph;
        hasGlyph = paint.hasGlyph(str);
        return hasGlyph;
    }
}
