package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import java.util.Date;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler (the registry does not serve
 * firebase-config). Only the two fetch continuations the app's CallbackDispatcher names. The
 * stand-in fetches nothing from Firebase (see FirebaseRemoteConfig), so each continuation hands
 * the completed task on unchanged.
 */
public class ConfigFetchHandler {

    public static Task<?> onFetchCompleted(ConfigFetchHandler handler, Date fetchTime, Task<?> task) {
        return task;
    }

    public static Task<?> fetchIfCacheExpired(ConfigFetchHandler handler, Map<?, ?> customHttpHeaders, Task<?> task) {
        return task;
    }
}
