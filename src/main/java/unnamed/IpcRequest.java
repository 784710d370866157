/*
 * Base for a request sent through a messenger IPC client: it holds an id, a message code and a
 * Bundle, and complete passes the response to the ResponseCompletion each request owns.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzs;

public abstract class IpcRequest {

    public final int id;
    public final int what;
    public final Bundle data;
    public final ResponseCompletion completion = new ResponseCompletion();

    public IpcRequest(int i, int i2, Bundle bundle) {
        this.id = i;
        this.what = i2;
        this.data = bundle;
    }

    public final void complete(zzs response) {
        String tag = "MessengerIpcClient";
        if (Log.isLoggable(tag, 3)) {
            toString();
            response.toString();
        }

        completion.setResult(response);
    }

    @Override
    public final String toString() {
        boolean n = true;

        StringBuilder requestInfo = new StringBuilder();
        requestInfo.append("Request { what=").append(this.what).append(" id=").append(id).append(" oneWay=");

        // Casts this to ServiceRequest, so a subclass that is not one throws ClassCastException;
        // kind 0 prints oneWay=true, any other kind false.
        switch (((ServiceRequest)this).kind) {
            case 0: {
                break;
            }
            default: {
                n = false;
            }
        }

        return requestInfo.append(n).append("}").toString();
    }
}
