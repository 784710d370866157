/*
 * Rebuilds a map view inside a FrameLayout. It clears the container, sends the inflater, parent
 * and saved state through the host delegate's remote binder, and adds the View unwrapped from the
 * binder that comes back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapViewCreator implements DeferredAction {
    public final MapHost host;
    public final FrameLayout container;

    public final LayoutInflater inflater;

    public final ViewGroup parent;

    public final Bundle savedState;

    public MapViewCreator(
            MapHost mapHost,
            FrameLayout container,
            LayoutInflater inflater,
            ViewGroup parent,
            Bundle savedInstanceState) {
        this.host = mapHost;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedInstanceState;
    }

    @Override
    public final void createView() {
        ViewGroup container = this.container;
        // Old children are removed first, so repeated runs leave only the newest view.
        container.removeAllViews();

        MapDelegate mapDelegate =
                this.host.delegate;

        LayoutInflater inflater = this.inflater;
        ViewGroup viewGroup2 = this.parent;
        Bundle savedState = this.savedState;

        mapDelegate.getClass();

        MapViewDelegate mapViewDelegate;

        try {
            // A scratch Bundle crosses the binder, and savedState is updated from it only after
            // the call succeeds.
            Bundle bundle = new Bundle();
            ColorUtils.copyBundle(savedState, bundle);

            StrictMode.ThreadPolicy diskWrite =
                    StrictMode.getThreadPolicy();

            // Every StrictMode check is lifted on this thread while the remote call runs; the
            // prior policy is kept for restoring.
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder(diskWrite)
                            .permitAll()
                            .build());

            try {
                zza zzaVar = mapDelegate.remote;

                BinderObjectWrapper inflaterObj = new BinderObjectWrapper(inflater);
                BinderObjectWrapper viewObj = new BinderObjectWrapper(viewGroup2);

                Parcel parcel = zzaVar.zza();

                // Parcel data is read by position, so these three writes must stay in this order.
                zzc.zze(parcel, inflaterObj);
                zzc.zze(parcel, viewObj);
                zzc.zzd(parcel, bundle);

                Parcel parcel2 =
                        zzaVar.zzJ(4, parcel);

                IBinder strongBinder = parcel2.readStrongBinder();
                mapViewDelegate
                        = BinderObjectWrapper.asInterface(strongBinder);
                // The reply is recycled once its binder has been read and must not be touched
                // after that.
                parcel2.recycle();
            } finally {
                // Restoring in finally puts the original policy back even when the call throws.
                StrictMode.setThreadPolicy(diskWrite);
            }

            ColorUtils.copyBundle(bundle, savedState);
        } catch (RemoteException e) {
            // The checked exception is wrapped so createView needs no throws clause; in that case
            // nothing is added to the container.
            throw new RuntimeRemoteException(e);
        }

        Object view =
                BinderObjectWrapper.unwrap(mapViewDelegate);
        container.addView((View) view);
    }

    @Override
    public final int getType() {
        return 2;
    }
}
