/*
 * View holder whose item view is a single FrameLayout, passed unchanged to BaseViewHolder.
 */
package unnamed;

import android.widget.FrameLayout;

public final class FrameLayoutHolder extends BaseViewHolder {
    public FrameLayoutHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }

    public static final int VERSION_CODE = 0;
}
