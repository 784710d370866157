/*
 * Runs the repository's isConnected on the default dispatcher and emits the result on
 * connectionEvent. That flow has no replay, so only collectors already subscribed receive it.
 */
package com.evsaro.baseapp.ui.common.connection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.DispatcherProvider
import unnamed.ProfileRepository
import unnamed.default

class ConnectionErrorViewModel(
    val virtualCardRepository: ProfileRepository,
    val dispatchers: DispatcherProvider,
    ) : BaseViewModel() {
    val connectionEvent = MutableSharedFlow<Boolean>()

    fun checkConnection() {
        viewModelScope.launch(dispatchers.default()) {
            connectionEvent.emit(virtualCardRepository.isConnected())
        }
    }
}
