/*
 * Connects realtime Remote Config update events to a ConfigRealtimeHttpClient. Errors turn on the
 * client's backoff and are then passed on to the client's listeners.
 */
package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

public final class RemoteConfigRealtimeListener implements ConfigUpdateListener {
    public final ConfigRealtimeHttpClient client;

    public RemoteConfigRealtimeListener(ConfigRealtimeHttpClient configRealtimeHttpClient) {
        this.client = configRealtimeHttpClient;
    }

    @Override // com.google.firebase.remoteconfig.ConfigUpdateListener
    public final void onError(FirebaseRemoteConfigException firebaseRemoteConfigException) {
        // Backoff is enabled before propagation, so it is already in effect when the error reaches
        // anyone downstream.
        this.client.enableBackoff();
        this.client.propagateErrors(firebaseRemoteConfigException);
    }

    @Override // com.google.firebase.remoteconfig.ConfigUpdateListener
    public final void onUpdate(ConfigUpdate configUpdate) {
    }
}
