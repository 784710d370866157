/*
 * Loads payment info in the view model scope. It sets loading in uiState around a repository call,
 * then publishes either the data or an error event.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentViewModel
import kotlinx.coroutines.launch

private fun EndlessCardPaymentViewModel.loadPaymentInfo() {
    viewModelScope.launch {
        emitLoading(uiState, true)
        when (val result = repository.fetchPaymentInfo()) {
            is ApiError -> {
                // A null error message becomes an empty string.
                val message = result.error.message.orEmpty()
                emitEvent(uiState, EndlessCardPaymentError(message))
                emitLoading(uiState, false)
            }

            is ApiSuccess -> {
                paymentInfo.emit(result.value)
                emitLoading(uiState, false)
            }
        }
    }
}
