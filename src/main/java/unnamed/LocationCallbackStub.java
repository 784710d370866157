/*
 * Receives location callbacks over Binder. zza decodes each incoming transaction code and routes
 * it to onLocationResult, onLocationAvailability or onRemoved, which subclasses implement.
 * asInterface works in the other direction and turns a binder into an ILocationCallback.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends zzb implements ILocationCallback {

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    public static ILocationCallback asInterface(IBinder binder) {
        // A binder in the same process hands back its local object, which is used directly; any
        // other binder is wrapped in a LocationCallbackProxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (queryLocalInterface instanceof ILocationCallback) {
            return (ILocationCallback) queryLocalInterface;
        }
        return new LocationCallbackProxy(binder);
    }

    @Override // com.google.android.gms.internal.location.zzb
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            LocationResult locationResult = (LocationResult) zzc.zza(parcel, LocationResult.CREATOR);
            zzc.zzb(parcel);
            onLocationResult(locationResult);
        } else if (i == 2) {
            LocationAvailability locationAvailability = (LocationAvailability) zzc.zza(parcel, LocationAvailability.CREATOR);
            zzc.zzb(parcel);
            onLocationAvailability(locationAvailability);
        } else if (i != 3) {
            return false;
        } else {
            onRemoved();
        }
        return true;
    }
}
