package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ForgotPasswordViewModel.submit(request: ForgotPasswordRequest) {
        viewModelScope.launch {
            // Loading is switched on before the request starts.
            _events.emit(ForgotPasswordEvent.Loading(true))
            val res = repository.requestReset(request)
            // Loading is cleared on the main dispatcher before the outcome event.
            withContext(dispatcher.mainImmediate) {
                _events.emit(ForgotPasswordEvent.LoadingDst(false))
            }
            // A null error message becomes an empty string.
            when (res) {
                is ApiSuccess -> _events.emit(ForgotPasswordEvent.EmailOtpState)

                is ApiError -> _events.emit(
                    ForgotPasswordEvent.ErrorState2(res.exception.message.orEmpty())
                )
            }
        }
    }
