package unnamed;

/** The component type OtpVerificationDialog casts its fragment component to (FragmentComponentImpl). */
interface OtpVerificationDialogInjector {}
