package com.evsaro.baseapp.ui.common.verification

import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.LogContext
import unnamed.LoggedUser
import unnamed.UserPreferencesActions
import com.evsaro.baseapp.ui.virtual.verification.UpdateVerificationEvent

class UpdateVerificationViewModel(
    val actions: AuthRepository,
    val repository: LogContext,
    userPreferencesActions: UserPreferencesActions
) : BaseViewModel() {

    val verificationEvents = MutableSharedFlow<Unit>()

    private val _isVerifying = MutableStateFlow<LoggedUser?>(null)

    private val _user = userPreferencesActions.getUser()
    /**
     * The stored user, if any, becomes the initial verifying value. With no stored user it stays
     * null.
     */
    init {
        _user?.let {
            _isVerifying.value = it
        }
    }

    /** One-off events of the screen (UpdateVerificationActivity collects them). */
    val events = MutableSharedFlow<UpdateVerificationEvent>()

    /** The user being verified: the stored user, if any. */
    val userData: LoggedUser?
        get() = _isVerifying.value

    /** Whether the user opened a definition step (user definition or photo) from this screen. */
    var definitionOpened = false
        private set

    fun addOpenedDefinition() {
        definitionOpened = true
    }

    /** The user's data the photo step is opened with; null when no user is stored. */
    fun collectContainer(): LoggedUser? = userData

    /** The phones the user has defined: the stored user's mobile, if any. */
    val userDefinedPhones: ArrayList<String>
        get() = ArrayList(listOfNotNull(userData?.userMobile))

    /** The user's country, as the user definition screen reads it: the default locale's. */
    val userCountryCode: String
        get() = Locale.getDefault().country
}
