package unnamed;

import com.google.android.gms.internal.measurement.zzmy;

import java.util.List;

/**
 * Stateless supplier, so the shared instance can serve every lookup.
 */
public final class MeasurementValueProvider implements Supplier {
    @Override
    public final Object get() {
        // reading the field makes sure the holder class is initialized
        List items = CollectionsHolder.items;
        return zzmy.zza();
    }

    public static final MeasurementValueProvider instance = new MeasurementValueProvider();
}
