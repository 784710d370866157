package unnamed

/** The session store under the name the screens inject it by. */
typealias UserPreferencesActionsImpl = UserSessionStore

/** The logged-in user's model as the login and verification screens name it. */
typealias LoggedUser = LogonModel
