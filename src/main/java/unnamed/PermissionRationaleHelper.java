/*
 * A static helper that asks the activity whether to show a rationale before requesting a
 * permission.
 */
package unnamed;

import android.app.Activity;

public abstract class PermissionRationaleHelper {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
