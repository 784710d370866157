/*
 * Gives process-wide access to service-connection supervision and handles unbinding. getInstance
 * lazily creates one ConnectionSupervisorImpl under the shared lock, from the application context
 * and main looper, and getHandlerThread lazily starts one shared HandlerThread under the same
 * lock. unbind finds the connection record for the action, package and flag in the
 * implementation's connectionStatus map and removes the listener. When the last listener is gone,
 * it posts a delayed handler message 0 carrying the key. Each unbind must follow a matching bind
 * with the same key and listener; otherwise it throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Executor;

public abstract class ConnectionSupervisor {

    public static final Object lock = new Object();
    public static ConnectionSupervisorImpl instance;
    public static HandlerThread handlerThread;

    public static ConnectionSupervisorImpl getInstance(final Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The application context is stored rather than the caller's context, so the
                // long-lived singleton does not hold on to an Activity.
                instance = new ConnectionSupervisorImpl(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return instance;
    }

    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            final HandlerThread thread = ConnectionSupervisor.handlerThread;
            if (thread != null) {
                return thread;
            }
            (ConnectionSupervisor.handlerThread = new HandlerThread("GoogleApiHandler", 9)).start();
            return ConnectionSupervisor.handlerThread;
        }
    }

    public abstract boolean bind(final ServiceKey key, final ServiceConnectionListener listener, final String tag, final Executor executor);

    public final void unbind(final String action, final String packageName, final ServiceConnectionListener serviceConnectionListener, final boolean flag) {
        final ServiceKey serviceKey = new ServiceKey(action, packageName, flag);
        // The cast requires this object to be a ConnectionSupervisorImpl, which is the only type
        // getInstance creates.
        final ConnectionSupervisorImpl supervisor = (ConnectionSupervisorImpl) this;
        synchronized (supervisor.connectionStatus) {
            final ServiceConnectionRecord record = (ServiceConnectionRecord) supervisor.connectionStatus.get(serviceKey);
            if (record == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: ".concat(serviceKey.toString()));
            }
            if (record.connections.containsKey(serviceConnectionListener)) {
                record.connections.remove(serviceConnectionListener);
                // Only removing the last listener schedules the delayed message; earlier removals
                // just shrink the record's map.
                if (record.connections.isEmpty()) {
                    final Message obtainMessage = supervisor.handler.obtainMessage(0, serviceKey);
                    supervisor.handler.sendMessageDelayed(obtainMessage, supervisor.unbindDelayMs);
                }
            }
            else {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=".concat(serviceKey.toString()));
            }
        }
    }
}
