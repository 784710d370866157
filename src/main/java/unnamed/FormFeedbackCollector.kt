/*
 * Fills and reacts to the feedback form. The fragment's flows hand each value to emit. A kind of 0
 * routes values to collect, and any other kind routes them to collect2. collect shows progress, a
 * success dialog or an error dialog, and collect2 fills the form from the logged-in user and then
 * enables submitting.
 */
package unnamed

import com.evsaro.coreapp.R

import kotlinx.coroutines.flow.FlowCollector

/** The feedback form's collectors: kind 0 takes its events, kind 1 the user it is filled with. */
class FormFeedbackCollector(
    private val fragment: FeedbackFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The casts throw ClassCastException if a flow emits a value of the other type; only kind
        // 0 accepts non-null values of the message type.
        if (kind == 0) collect(value as FeedbackMessage) else collect2(value as LogonModel?)
    }

    suspend fun collect(it: FeedbackMessage) {
        when (it) {
            is ErrorFeedback -> {
                val baseActivity = fragment.requireActivity() as BaseActivity
                // it.show decides whether the progress indicator is turned on or off.
                baseActivity.toggleProgress(it.show)
            }

            is FormSentSuccess -> fragment.baseActivity?.showSuccessDialogWithCallback(
                title = fragment.getString(R.string.contact_form),
                message = fragment.getString(R.string.message_sent_successfully),
                true,
                callback = FeedbackDialogCallback(fragment, 1)
            )

            is ErrorResult2 -> {
                // Throws if an ErrorResult2 carries anything other than a FormSendFailedPayload.
                val data = it.message as FormSendFailedPayload
                fragment.baseActivity?.showErrorDialogWithCallback(
                    title = fragment.getString(R.string.error),
                    message = data.message,
                    callback = FeedbackDialogCallback(fragment, 0)
                )
            }
        }
    }

    /**
     * A null user leaves the form empty and never attaches the submit listener.
     */
    suspend fun collect2(it: LogonModel?) {
        if (it != null) {
            with(it) {
                // Throws if the fragment's binding is null, for example after its view is gone.
                with(fragment.binding!!) {
                    nameSurnameEditText.setText("$userFName $userLName")
                    emailEditText.setText(userEmail)
                    // A null mobile number becomes an empty phone field.
                    var mobile = userMobile ?: ""
                    // Strip the country code prefix from the stored number
                    if (mobile.startsWith("90")) {
                        // For example, "905321234567" becomes "5321234567"; a number starting with
                        // "225" loses three characters instead.
                        mobile = mobile.substring(2)
                    } else if (mobile.startsWith("225")) {
                        mobile = mobile.substring(3)
                    }
                    phoneEditText.setText(mobile)
                    // Submitting is wired only after the user's data has been filled in.
                    submitButton.setOnClickListener(FeedbackFormClickListener(fragment, 2))
                }
            }
        }
    }
}
