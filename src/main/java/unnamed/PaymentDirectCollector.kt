package unnamed

import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity

private suspend fun PaymentDirectActivity.`collectErrors`() {
	viewModel.errorChannel.collect {
		// Null emissions are skipped; each non-null error shows its message on this activity.
		it?.showMessage(this)
	}
}

/** The page's error messages collection (collectErrors), as PaymentDirectCollector2 runs it while STARTED. */
suspend fun PaymentDirectCollector(activity: PaymentDirectActivity) = activity.collectErrors()

/** Shows this error text in the page's error dialog (empty text shows the generic error). */
private fun String.showMessage(activity: PaymentDirectActivity) = activity.showErrorMessage(this)
