/*
 * Singleton supplier that returns zzoh.zzb from the Google measurement library, after reading
 * CollectionsHolder so that class is initialized first.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzoh;

import java.util.List;

public final class MeasurementConfigSupplier implements Supplier {
    public static final MeasurementConfigSupplier INSTANCE = new MeasurementConfigSupplier();

    @Override
    public final Object get() {
        // Read only for its class initialization side effect.
        List items = CollectionsHolder.items;
        return zzoh.zzb();
    }
}
