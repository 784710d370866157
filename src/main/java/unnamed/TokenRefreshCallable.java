/*
 * Builds a TokenSyncManager from the messaging instance, registrar, installation client, context
 * and executor, after first obtaining the process-wide CredentialStore. The store is held through
 * a weak reference and looked up under a lock on CredentialStore.class. Calls share one store
 * while something else keeps it strongly reachable, and otherwise create a new one.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenRefreshCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final InstallationClient installer;
    public final AppRegistrar registrar;

    public TokenRefreshCallable(Context context, FirebaseMessaging firebaseMessaging, InstallationClient installationClient, AppRegistrar appRegistrar, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.registrar = appRegistrar;
        this.installer = installationClient;
    }

    @Override
    public final Object call() {
        CredentialStore store;
        Context context = this.context;
        ScheduledExecutorService scheduledExecutorService = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        AppRegistrar appRegistrar = this.registrar;
        InstallationClient installationClient = this.installer;
        // Reuse the shared store while it is still referenced, otherwise create it once
        synchronized (CredentialStore.class) {
            Reference reference = CredentialStore.instanceRef;
            // No reference yet and a cleared weak reference both give null, which leads to a new
            // store.
            store = reference != null ? (CredentialStore) reference.get() : null;
            if (store == null) {
                // The store reads the preferences file com.google.android.gms.appid in private
                // mode and uses the same executor as the manager.
                store = new CredentialStore(context.getSharedPreferences("com.google.android.gms.appid", 0), scheduledExecutorService);
                // initStore runs before the reference is published, so callers taking this lock
                // never receive an uninitialized store.
                store.initStore();
                CredentialStore.instanceRef = new WeakReference(store);
            }
        }
        // A new TokenSyncManager is built on every call, even when the store is reused.
        return new TokenSyncManager(firebaseMessaging, appRegistrar, store, installationClient, context, scheduledExecutorService);
    }
}
