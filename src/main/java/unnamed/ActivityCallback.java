/*
 * Callback interface that receives an Activity once one becomes available.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {

    void onActivityAvailable(Activity activity);
}
