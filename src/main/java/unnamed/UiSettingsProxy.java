/*
 * A binder proxy that passes the maps IUiSettingsDelegate interface name, with the IBinder, to its
 * zza base.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class UiSettingsProxy extends zza {
    public UiSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

}
