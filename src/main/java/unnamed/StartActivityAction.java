/*
 * Deferred action that, when executed, starts the given intent for a result with request code 2,
 * or does nothing if the intent is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction extends DeferredAction {
    public final int requestCode;
    public final Activity activity;
    public final Intent intent;

    public StartActivityAction(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        // The result comes back under request code 2.
        requestCode = 2;
    }

    @Override
    public void execute() {
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
