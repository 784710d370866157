package unnamed;

import com.google.android.gms.internal.measurement.zzoi;

import java.util.List;

/**
 * Stateless supplier; get delegates on every call and caches nothing.
 */
public final class MeasurementFlagProvider implements Supplier {
    public static final MeasurementFlagProvider instance = new MeasurementFlagProvider();

    @Override
    public final Object get() {
        // reading the field makes sure the holder class is initialized
        List items = CollectionsHolder.items;
        return zzoi.zzb();
    }
}
