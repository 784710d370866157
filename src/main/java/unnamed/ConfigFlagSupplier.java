/*
 * Singleton FlagSource whose get reads FlagRegistry.flags and then returns the result of
 * zzne.zzam.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzne;

import java.util.List;

public final class ConfigFlagSupplier implements FlagSource {
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return zzne.zzam();
    }
}
