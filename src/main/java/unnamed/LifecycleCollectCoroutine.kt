package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.coreapp.R

suspend fun ApplicationQueryFragment.collectCardApplicationWhileStarted() {

    // The check button's label from before loading began, put back once loading ends.
    var checkLabel: CharSequence? = null

    // Collection stops below STARTED and starts again from a fresh collect each time the fragment
    // restarts.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.cardApplicationState.collect { oq ->
            if (oq is DataState<*>) {
                // The applications found: number, name, card centre, delivery day and time, one a line.
                val found = (oq.value as List<*>).filterIsInstance<ApplicationQueryResult>()
                binding!!.resultText.text = found.joinToString("\n") {
                    "${it.applicationNo} ${it.name.orEmpty()} ${it.surname.orEmpty()} ${it.cardCenter.orEmpty()} ${it.date.orEmpty().take(10)} ${it.time.orEmpty()}".trim()
                }
                binding!!.resultContainer.visibility = View.VISIBLE
            }

            // While loading, the detail, copy and web buttons and the status icon are hidden, and
            // the check button shows progress; once loading ends or a result arrives, they return.
            if (oq is LoadingState && oq.value) {
                binding!!.let { binding: FragmentApplicationQueryBinding ->
                    binding.tvDetail.visibility = View.GONE
                    binding.btnCopy.visibility = View.GONE
                    binding.btnWebPort.visibility = View.GONE
                    binding.btnCheck.isEnabled = false
                    if (checkLabel == null) checkLabel = binding.btnCheck.text
                    binding.btnCheck.text = getString(R.string.checking)
                    binding.iconCheckStatus.visibility = View.GONE
                }
            } else if (oq is LoadingState || oq is DataState<*>) {
                binding!!.let { binding: FragmentApplicationQueryBinding ->
                    binding.tvDetail.visibility = View.VISIBLE
                    binding.btnCopy.visibility = View.VISIBLE
                    binding.btnWebPort.visibility = View.VISIBLE
                    binding.btnCheck.isEnabled = true
                    checkLabel?.let { binding.btnCheck.text = it }
                    binding.iconCheckStatus.visibility = View.VISIBLE
                }
            }
        }
    }
}
