package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity

private suspend fun PaymentDirectActivity.`collectErrors`() {
	viewModel.errorChannel.collect {
		// Null emissions are skipped; each non-null error shows its message on this activity.
		it?.showMessage(this)
	}
}
