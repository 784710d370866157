/*
 * Singleton FlagSource whose get reads FlagRegistry.flags and then returns the value produced by
 * zznq.zzc.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznq;

import java.util.List;

public final class FeatureFlagSupplier implements FlagSource {
    public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return zznq.zzc();
    }
}
