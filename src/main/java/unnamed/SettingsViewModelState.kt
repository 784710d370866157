package unnamed

/** What the settings screen shows: [isLoading] while its values are read. */
data class SettingsViewModelState(val isLoading: Boolean = false)
