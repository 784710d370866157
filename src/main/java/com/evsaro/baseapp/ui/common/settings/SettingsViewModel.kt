/*
 * Provides the settings screen with preference values read from AppConfigRepository: the theme
 * decoded from a stored string, and the current language matched to a LanguageOption. Writes go
 * through editPrefs, and mapPreferencesActions is passed through for the activity's map-type
 * handling.
 */
package com.evsaro.baseapp.ui.common.settings

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.BaseViewModel
import unnamed.DarkModeState
import unnamed.LanguageOption
import unnamed.AppConfigRepository
import unnamed.AppImageLoader
import unnamed.CityCodeStore
import unnamed.SettingsViewModelState

class SettingsViewModel @Inject constructor(
    val prefs: AppConfigRepository,
    val mapPreferencesActions: AppImageLoader
) : BaseViewModel() {

    val viewState = MutableStateFlow(SettingsViewModelState(isLoading = true))

    init {
        getCurrentLanguage()
    }

    /**
     * This is recomputed on each read. A missing key defaults to "SYSTEM", and null or unknown
     * strings such as "dark" map to SYSTEM_MODE.
     */
    val themeMode: DarkModeState
        get() {
            return when (prefs.preferences.preferences.getString("is_dark_mode_active", "SYSTEM") ?: "") {
                "DARK" -> DarkModeState.DARK_MODE
                "LIGHT" -> DarkModeState.LIGHT_MODE
                "SYSTEM" -> DarkModeState.SYSTEM_MODE
                else -> DarkModeState.SYSTEM_MODE
            }
        }

    fun getCurrentLanguage(): LanguageOption {
        // The stored language must equal the value of some LanguageOption; if nothing matches,
        // `!!` throws.
        return LanguageOption.values().firstOrNull { it.value == prefs.getLanguage() }!!
    }

    /** Runs block on the settings store (theme, language, city). */
    fun editPrefs(block: CityCodeStore.() -> Unit) = prefs.preferences.block()
}
