package unnamed

class LifecycleRepeatCollector(private val owner: ChangePhoneFragment) {
    suspend fun run() {
        // ChangePhoneCollector is tied to owner's STARTED lifecycle state rather than run
        // unconditionally.
        CursorColumnHelper.repeatOnLifecycle(
            owner,
            state = Lifecycle.State.STARTED,
            collector = ChangePhoneCollector(owner)
        )
    }
}
