/*
 * Wraps a remote marker handle so that equals and hashCode are answered by calls on that handle,
 * with RemoteException rethrown as the unchecked RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MarkerWrapper {
    public final zzaj remote;

    public MarkerWrapper(zzaj zzajVar) {
        ViewUtils2.checkNotNull(zzajVar);
        this.remote = zzajVar;
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a MarkerWrapper, null included, is unequal without a remote call.
        if (!(obj instanceof MarkerWrapper)) {
            return false;
        }
        try {
            zzaj zzajVar = this.remote;
            return zzajVar.zzD(((MarkerWrapper) obj).remote);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.remote.zzh();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
