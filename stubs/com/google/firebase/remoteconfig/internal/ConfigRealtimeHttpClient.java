package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (the registry does not serve
 * firebase-config). Only the continuation the app's CallbackDispatcher names. The stand-in opens
 * no realtime connection, so the completed installation task is handed on unchanged.
 */
public class ConfigRealtimeHttpClient {

    public static Task<?> onInstallationTasksCompleted(ConfigRealtimeHttpClient client, Task<?> installationTokenTask, Task<?> task) {
        return task;
    }
}
