/*
 * Singleton ValueSupplier that narrows zznj.zza() to int on each provideValue call and returns it
 * boxed as an Integer.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznj;

import java.util.List;

public final class NjFlagProvider implements ValueSupplier {

    public static final NjFlagProvider INSTANCE = new NjFlagProvider();

    @Override
    public final Object provideValue() {
        List values = CollectionsHolder.values;
        return (int) zznj.zza();
    }
}
