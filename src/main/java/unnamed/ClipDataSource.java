/*
 * Exposes a clip's content URI, link URI, description and content object, plus a release hook.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipDataSource {
    Uri getContentUri();

    void release();

    ClipDescription getClipDescription();

    Uri getLinkUri();

    Object getContent();
}
