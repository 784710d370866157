package unnamed

/**
 * Runs when the near top-up progress text has faded out after an error (kind 0) or a warning
 * (kind 1): the try again button is shown.
 */
class NearTopupCallback(private val binding: NearTopupBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        binding.tryAgainButton.show()
    }
}
