/*
 * Sets up a client that binds to a service through the given Intent for a Room
 * InvalidationTracker. The constructor creates helpers that all refer back to this client: a
 * binder stub, a service connection, two runnables and a table observer. It starts the binding
 * only after these exist.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.room.InvalidationTracker;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiInstanceInvalidationClient {
    public int clientId;
    public final Context context;
    public final String name;
    public final Executor executor;
    public TableObserver observer;
    public final ClientStub clientStub;
    public InvalidationService service;
    public final InvalidationTracker tracker;
    public final AtomicBoolean stopped;
    public final InvalidationServiceConnection serviceConnection;
    public final ObserverRunnable setUpRunnable;
    public final ObserverRunnable stopRunnable;

    public MultiInstanceInvalidationClient(Context context, String name, Intent intent, InvalidationTracker invalidationTracker, Executor executor) {
        this.name = name;
        this.tracker = invalidationTracker;
        this.executor = executor;
        // Only the application context is stored, so the client does not hold on to the caller's
        // own context.
        this.context = context.getApplicationContext();
        this.clientStub = new ClientStub(this);
        this.stopped = new AtomicBoolean(false);
        this.serviceConnection = new InvalidationServiceConnection(this);
        this.setUpRunnable = new ObserverRunnable(this, 0);
        this.stopRunnable = new ObserverRunnable(this, 1);
        // The observer is built from the keys of the tracker's d map as they stand now; keys added
        // later are not in this array.
        this.observer = new TableInvalidationObserver(this, invalidationTracker.d.keySet().toArray(new String[0]), 2);
        // Binding comes last, after every field is assigned. Flag 1 is Context.BIND_AUTO_CREATE.
        this.context.bindService(intent, this.serviceConnection, 1);
    }
}
