/*
 * Static pass-throughs that build ActivityOptions for custom, scale-up and thumbnail scale-up
 * launch animations, forwarding each argument unchanged.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public abstract class ActivityOptionsFactory {
    /**
     * i and i2 are the enter and exit animation resources.
     */
    public static ActivityOptions makeCustomAnimationOptions(Context context, int i, int i2) {
        return ActivityOptions.makeCustomAnimation(context, i, i2);
    }

    /**
     * The four ints are the start x, y, width and height relative to view.
     */
    public static ActivityOptions makeScaleUpOptions(View view, int i, int i2, int i3, int i4) {
        return ActivityOptions.makeScaleUpAnimation(view, i, i2, i3, i4);
    }

    public static ActivityOptions makeThumbnailScaleUpOptions(View view, Bitmap bitmap, int i, int i2) {
        return ActivityOptions.makeThumbnailScaleUpAnimation(view, bitmap, i, i2);
    }
}
