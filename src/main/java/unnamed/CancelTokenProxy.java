/*
 * Binder proxy that makes remote calls on the
 * "com.google.android.gms.common.internal.ICancelToken" interface through the given IBinder.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class CancelTokenProxy extends zza implements ICancelToken {
    public CancelTokenProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICancelToken");
    }
}
