/*
 * Fetches the user's past contacts and emits them to pastFormsChannel, keeping only entries whose
 * userInput is non-null and does not contain the text issueDescription. An error, a null list or
 * an empty filtered list each emits null instead.
 */
package unnamed

import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackViewModel

suspend fun PastFeedbackViewModel.loadPastFeedback() {
    when (val result = feedbackRepository.getUserPastContacts()) {
        is ErrorResult -> {
            pastFormsChannel.emit(null)
        }

        is Success -> {
            val contacts = (result.value as UserPastContactsResponse)
                .getData()
                ?.filter {
                    val issueDescription = it.userInput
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
