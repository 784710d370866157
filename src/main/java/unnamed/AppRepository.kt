package unnamed

/** The home screens' name for the app configuration repository (menus, start popup, app prefs). */
typealias AppRepository = TopUpRepository
