/*
 * Broadcast receiver that acts only on package broadcasts for Google Play services. It clears the
 * resolver's pending error, sends message 3 to the API manager's handler, dismisses the held
 * dialog if it is showing, and then unregisters itself from the context stored in
 * registeredContext.
 */
package unnamed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class GmsUpdateReceiver extends BroadcastReceiver {
    public final DialogHolder dialogHolder;
    public Context registeredContext;

    public GmsUpdateReceiver(DialogHolder holder) {
        this.dialogHolder = holder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String schemeSpecificPart = data != null ? data.getSchemeSpecificPart() : null;
        // Only reacts to changes of the Google Play services package.
        if ("com.google.android.gms".equals(schemeSpecificPart)) {
            DialogHolder holder = this.dialogHolder;

            // The holder's listener and its owner are cast down to reach the ErrorResolver, so any
            // other types there throw ClassCastException.
            ListenerHolder listenerHolder = (ListenerHolder) holder.listener;
            ErrorResolver resolver = (ErrorResolver) listenerHolder.owner;
            resolver.pendingError.set(null);
            Handler handler = resolver.apiManager.handler;
            handler.sendMessage(handler.obtainMessage(3));

            Dialog dialog = (Dialog) holder.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Clearing registeredContext after unregistering means a later call finds null and
            // skips unregisterReceiver.
            synchronized (this) {
                Context context2 = this.registeredContext;
                if (context2 != null) {
                    context2.unregisterReceiver(this);
                }
                this.registeredContext = null;
            }
        }
    }
}
