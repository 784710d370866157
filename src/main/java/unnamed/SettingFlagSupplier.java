package unnamed;

import com.google.android.gms.internal.measurement.zzne;

import java.util.List;

public final class SettingFlagSupplier implements FlagSource {
    public static final SettingFlagSupplier INSTANCE = new SettingFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return zzne.zzat();
    }
}
