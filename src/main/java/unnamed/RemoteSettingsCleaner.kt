/*
 * Suspends while removing the cached configs from the settings cache of RemoteSettings.
 */
package unnamed

import com.google.firebase.sessions.settings.RemoteSettings

private class RemoteSettingsCleaner(
    private val settings: RemoteSettings
) {

    suspend fun invoke2() {
        settings.settingsCache.removeConfigs()
    }
}
