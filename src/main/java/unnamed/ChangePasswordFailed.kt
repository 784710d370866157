package unnamed

/** Why changing the password failed, as the change-password screen shows it. */
data class ChangePasswordFailed(val errorMessage: String)
