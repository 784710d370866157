/*
 * Binder proxy for the Google Play services service broker. getService packs a callback binder and
 * a GetServiceRequest into a parcel, sends it to the remote binder as transaction code 46, and
 * lets readException throw any error reported in the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GmsServiceBrokerProxy implements ServiceBroker {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    public final void getService(BrokerCallbacks callback, GetServiceRequest request) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcel.writeStrongBinder(callback.asBinder());
                // Writing 1 before the request is the usual AIDL marker for a parcelable that is
                // present, followed by its fields.
                parcel.writeInt(1);
                GetServiceRequestWriter.write(request, parcel, 0);
                binder.transact(46, parcel, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
