/*
 * Singleton FlagSource whose get reads FlagRegistry.flags and then returns the result of zznk.zzb.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznk;

import java.util.List;

public final class OptionFlagSupplier implements FlagSource {
    public static final OptionFlagSupplier INSTANCE = new OptionFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return zznk.zzb();
    }
}
