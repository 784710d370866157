package unnamed

/**
 * Runs when the feedback form's result dialog closes. Kind 1 follows "message sent": the comment
 * is cleared for a new message. Kind 0 follows an error: the form stays as typed.
 */
class FeedbackDialogCallback(private val fragment: FeedbackFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) fragment.binding?.commentEditText?.text?.clear()
    }
}
