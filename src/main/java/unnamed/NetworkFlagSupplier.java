/*
 * A shared singleton Supplier whose get reads the flag registry list and then returns a static
 * measurement-library accessor's value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznv;

import java.util.List;

public final class NetworkFlagSupplier implements Supplier {
    public static final NetworkFlagSupplier INSTANCE = new NetworkFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        return zznv.zzb();
    }
}
