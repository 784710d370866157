package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * Helper that creates Android adaptive icons from bitmap content referenced by a URI.
 */
abstract public class AdaptiveIconFactory {
    /**
     * Returns an adaptive icon created from the bitmap content at the given URI,
     * using {@link Icon#createWithAdaptiveBitmapContentUri(Uri)}.
     */
    public static Icon createAdaptiveIcon(Uri uri) {
        // Icon.createWithAdaptiveBitmapContentUri exists only from API level 30, so callers must
        // guard on the SDK version.
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
