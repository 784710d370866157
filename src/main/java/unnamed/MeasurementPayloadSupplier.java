/*
 * Singleton supplier that returns zzpy.zzb from the Google measurement library. get delegates to
 * supply, which first reads CollectionsHolder.items so that class is loaded and initialized before
 * the call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpy;

import java.util.List;

public final class MeasurementPayloadSupplier implements Supplier {
    public static final MeasurementPayloadSupplier INSTANCE = new MeasurementPayloadSupplier();

    @Override
    public final Object get() {
        return supply();
    }

    public final Object supply() {
        // Read only for its class initialization side effect.
        List items = CollectionsHolder.items;
        return zzpy.zzb();
    }
}
