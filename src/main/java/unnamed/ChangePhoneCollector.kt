package unnamed

/** The change-phone verification step (OtpChannel) handed to PhoneChangeFlowCollector kind 0. */
suspend fun ChangePhoneCollector(fragment: ChangePhoneFragment) {
    fragment.viewModel.emailVerification.collect(PhoneChangeFlowCollector(fragment, 0))
}
