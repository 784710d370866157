/*
 * Image target over an AppCompatImageView that also records an int variant chosen by the caller.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageItemHolder
extends ImageTargetBase {
    public final int variant;

    public ImageItemHolder(AppCompatImageView appCompatImageView, int n2) {
        super(appCompatImageView);
        this.variant = n2;
    }
}
