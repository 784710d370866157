/*
 * A shared singleton Supplier whose get hands back whatever zzpf.zza() returns.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpf;

import java.util.List;

public final class ConfigSupplier implements Supplier {
	public static final ConfigSupplier instance = new ConfigSupplier();

	@Override
	public final Object get() {
		List items = ListHolder.items;
		return zzpf.zza();
	}
}
