/*
 * Abstract base for handling one request, identified by a request id fixed at construction.
 * Subclasses run the call against an ApiCall, report a failure as a Status or a RuntimeException,
 * and pass results to a ResultHolder.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallHandler {
    public final int requestId;

    public ApiCallHandler(int requestId) {
        this.requestId = requestId;
    }

    /**
     * DeadObjectException is the only checked exception an implementation may let escape from this
     * call.
     */
    public abstract void doExecute(ApiCall apiCall) throws DeadObjectException;

    public abstract void onFailure(Status status);

    public abstract void onException(RuntimeException runtimeException);

    public abstract void notifyClient(ResultHolder resultHolder, boolean remove);

    /**
     * Wraps a remote exception into a status with code 19 naming the exception class and message.
     */
    public static Status exceptionToStatus(RemoteException remoteException) {
        return new Status(19, remoteException.getClass()
                .getSimpleName() + ": " + remoteException.getLocalizedMessage());
    }
}
