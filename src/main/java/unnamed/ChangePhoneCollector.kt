package unnamed

public suspend fun collectChangePhone(fragment: ChangePhoneFragment) {
    // Suspends until the verification step flow completes, passing each state to the collector with index
    // 0.
    fragment.viewModel.emailVerification.collect(PhoneChangeFlowCollector(fragment, 0))
}
