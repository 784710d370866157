/*
 * IPC request with a kind; kind 1 always sends 1 as its argument, ignoring arg.
 */
package unnamed;

import android.os.Bundle;

public final class ServiceRequest extends IpcRequest {
    public final int kind;

    public ServiceRequest(int what, int arg, Bundle bundle, int kind) {
        // Example: arg 7 with kind 1 sends 1, while arg 7 with kind 0 sends 7.
        super(what, kind != 1 ? arg : 1, bundle);
        this.kind = kind;
    }
}
