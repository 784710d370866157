/*
 * Launches a view model coroutine that passes repaymentCardActive and false to emitLoading.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel
import kotlinx.coroutines.launch

private fun CardOptionsViewModel.clearNavigationEvents() {
    viewModelScope.launch {
        emitLoading(repaymentCardActive, false)
    }
}
