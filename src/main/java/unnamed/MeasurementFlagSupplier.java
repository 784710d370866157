/*
 * A shared singleton Supplier whose get reads the flag registry list and then returns a static
 * measurement-library accessor's value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzne;

import java.util.List;

public final class MeasurementFlagSupplier implements Supplier {
    public static final MeasurementFlagSupplier INSTANCE = new MeasurementFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        return zzne.zzaq();
    }
}
