/*
 * Reacts to invalidation of observed tables in one of three ways chosen by type. Types 0 and 1
 * notify a TableChangeListener without looking at which tables changed. Any other type forwards
 * the changed table names and the client id through a MultiInstanceInvalidationClient's
 * invalidation service.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.util.Set;

public final class TableInvalidationObserver
extends TableObserver {
    public final int type;
    public final Object target;

    public TableInvalidationObserver(Object target, String[] stringArray, int type) {
        this.type = type;
        this.target = target;
        super(stringArray);
    }

    @Override
    public final void onInvalidated(Set set) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(set, "tables");
                ((TableChangeListener) target).onTablesChanged();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(set, "tables");
                ((TableChangeListener) target).onTablesChanged();
                return;
            default:
                Intrinsics.checkNotNullParameter(set, "tables");
                // Nothing is sent once the client is stopped or while it has no service.
                if (!((MultiInstanceInvalidationClient) target).stopped.get()) {
                    try {
                        InvalidationService service = ((MultiInstanceInvalidationClient) target).service;
                        if (service != null) {
                            // The set is copied into a String array for the remote call.
                            service.broadcastInvalidation(((MultiInstanceInvalidationClient) target).clientId, (String[]) set.toArray(new String[0]));
                        }
                    }
                    catch (RemoteException remoteException) {
                        // A failed remote call is logged under the ROOM tag and not rethrown.
                        Log.w("ROOM", "Cannot broadcast invalidation", remoteException);
                    }
                }
                return;
        }
    }
}
