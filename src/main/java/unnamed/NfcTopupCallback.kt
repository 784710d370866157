package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel
import kotlinx.coroutines.launch

/**
 * Hears how the near top-up client's card read ended and hands it to the screen as its state
 * ([NearTopupViewModel.topupState]).
 */
class NfcTopupCallback(private val viewModel: NearTopupViewModel) : NfcTopupListener {

    /** The card has no paid load waiting: the screen shows the no-instruction warning. */
    override fun onNoInstruction() {
        viewModel.viewModelScope.launch { viewModel.topupState.runSuspendingWithValue(NearTopupWarning) }
    }
}
