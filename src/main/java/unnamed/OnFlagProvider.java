/*
 * Singleton ValueSupplier that returns zzon.zzb() anew on each provideValue call and holds no
 * state of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzon;

import java.util.List;

public final class OnFlagProvider implements ValueSupplier {

    public static final OnFlagProvider INSTANCE = new OnFlagProvider();

    @Override
    public final Object provideValue() {
        List values = CollectionsHolder.values;
        return zzon.zzb();
    }
}
