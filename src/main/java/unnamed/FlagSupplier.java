/*
 * One shared Supplier whose get returns the current zzne.zzf() result, narrowed to int and boxed.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzne;

import java.util.List;

public final class FlagSupplier implements Supplier {

    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public Object get() {
        List values = CollectionsHolder.values;
        return (int) zzne.zzf();
    }
}
