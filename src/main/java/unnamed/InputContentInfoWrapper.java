/*
 * Adapts the platform InputContentInfo to the ClipDataSource interface by delegating each accessor
 * to it. One constructor wraps an existing instance passed as an Object; the other builds a new
 * one from a content URI, a description and a link URI.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ClipDataSource {
        public final InputContentInfo info;

        public InputContentInfoWrapper(Object obj) {
            // obj must be an InputContentInfo, otherwise this cast throws ClassCastException.
            this.info = (InputContentInfo) obj;
        }

        @Override
        public final ClipDescription getClipDescription() {
            return this.info.getDescription();
        }

        @Override
        public final Object getContent() {
            return this.info;
        }

        @Override
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final void release() {
            // Gives up the temporary URI permission held by the wrapped info.
            this.info.releasePermission();
        }

        @Override
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        public InputContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
            this.info = new InputContentInfo(uri, clipDescription, linkUri);
        }
    }
