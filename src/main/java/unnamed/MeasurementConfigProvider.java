package unnamed;

import com.google.android.gms.internal.measurement.zzot;

import java.util.List;

/**
 * Stateless supplier; get delegates on every call and caches nothing.
 */
public final class MeasurementConfigProvider implements Supplier {
    public static final MeasurementConfigProvider instance = new MeasurementConfigProvider();

    @Override
    public final Object get() {
        // reading the field makes sure the holder class is initialized
        List items = CollectionsHolder.items;
        return zzot.zzc();
    }
}
