/*
 * Singleton ValueSupplier that returns the result of zzne.zzap() anew on each provideValue call,
 * with no caching here.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzne;

import java.util.List;

public final class NeFlagProvider implements ValueSupplier {

    public static final NeFlagProvider INSTANCE = new NeFlagProvider();

    @Override
    public final Object provideValue() {
        List values = CollectionsHolder.values;
        return zzne.zzap();
    }
}
