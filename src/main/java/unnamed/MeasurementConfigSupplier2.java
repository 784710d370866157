/*
 * Stateless Supplier singleton whose get returns the value of zzot.zzb() on each call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzot;

import java.util.List;

public final class MeasurementConfigSupplier2 implements Supplier {
    public static final MeasurementConfigSupplier2 INSTANCE = new MeasurementConfigSupplier2();

    @Override
    public final Object get() {
        List flags = MeasurementFlags.list;
        return zzot.zzb();
    }
}
