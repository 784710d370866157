/*
 * Binder proxy that hands the given IBinder and the client telemetry service interface name to
 * zaa.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class ClientTelemetryProxy extends zaa {
    public ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
