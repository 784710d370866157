/*
 * Collects the view model's error events while the fragment's lifecycle scope is active and turns
 * each one into either a stored token or a message on screen.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch

fun ApplicationQueryFragment.collectErrors() {
        lifecycleScope.launch {
            viewModel.errorEvents.collect {
                // A Code error shows nothing and only replaces the fragment's token; Message
                // errors get the error title, and Generic ones a single message.
                when (it) {
                    is AppQueryError.Code -> token = it.token
                    is AppQueryError.Message -> showMessage(
                        title = getString(R.string.error),
                        description = it.message
                    )

                    is AppQueryError.Generic -> showMessage(message = it.message)
                }
            }
        }
    }
