package unnamed

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackViewModel
import kotlinx.coroutines.launch

/**
 * Emits null on error and for a missing or empty list, so receivers never get an empty list.
 */
fun PastFeedbackViewModel.loadPastFeedback() = viewModelScope.launch {
    when (val result = feedbackRepository.getUserPastContacts()) {
        is ErrorResult -> {
            pastFormsChannel.emit(null)
        }

        is Success -> {
            val contacts = result
                .value
                .getData()
                ?.filter {
                    val issueDescription = it.getIssueDescription()
                    // Drops contacts with no description, or whose description contains the
                    // literal text "issueDescription".
                    issueDescription != null && !issueDescription.contains("issueDescription")
                }

            if (contacts.isNullOrEmpty()) {
                pastFormsChannel.emit(null)
            } else {
                pastFormsChannel.emit(contacts)
            }
        }
    }
}
