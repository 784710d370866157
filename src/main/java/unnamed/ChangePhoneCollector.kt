package unnamed

public suspend fun collectChangePhone(fragment: ChangePhoneFragment) {
    // Suspends until verificationState completes, passing each state to the collector with index
    // 0.
    fragment.viewModel.verificationState.collect(ChangePhoneFlowCollector(fragment, 0))
}
