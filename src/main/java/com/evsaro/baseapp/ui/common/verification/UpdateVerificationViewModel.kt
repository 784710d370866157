package com.evsaro.baseapp.ui.common.verification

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
}
