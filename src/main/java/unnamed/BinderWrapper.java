/*
 * Holds a remote IBinder and hands it back unchanged as this object's binder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements BinderInterface {
    public final IBinder remote;

    public BinderWrapper(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
