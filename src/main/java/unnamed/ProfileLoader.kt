/*
 * Loads the virtual card profile; only a successful result that carries a photo writes that photo
 * into messageState, and error results change nothing.
 */
package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileViewModel
import kotlinx.coroutines.flow.update

class ProfileLoader(private val viewModel: ProfileViewModel) {
    suspend fun load() {
        when (val obj2 = viewModel.virtualCardRepository.loadProfile()) {
            is ErrorResult3 -> null
            is Success -> {
                val phoneResult = obj2.data as GetVirtualCardPhoneResult
                if (phoneResult.isSuccess && (phoneResult.photo != null))
                    viewModel.messageState.update { phoneResult.photo!! }
            }
        }
    }
}
