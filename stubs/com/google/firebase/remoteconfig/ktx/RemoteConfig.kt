// Stand-in for the Firebase Remote Config KTX extension (firebase-config-ktx), which the registry
// does not serve: only the `Firebase.remoteConfig` property that the app's code uses.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The default FirebaseRemoteConfig instance, as FirebaseRemoteConfig.getInstance() returns. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
