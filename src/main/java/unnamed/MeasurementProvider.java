/*
 * A shared singleton ValueSupplier that answers each get with the value of zzps.zzb() from the
 * Play services measurement library.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzps;

import java.util.List;

public final class MeasurementProvider implements ValueSupplier {

    public static final MeasurementProvider INSTANCE = new MeasurementProvider();

    @Override
    public final Object get() {
        List values = SharedDefaults.values;
        return zzps.zzb();
    }
}
