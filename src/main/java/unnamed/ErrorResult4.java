package unnamed;

/**
 * A Masterpass card-link request that failed (LinkCardCallback resumes its caller with one): the
 * payment screen's message for the error. Beside Verify, the other answer of the card-link flow.
 */
public final class ErrorResult4 extends PaymentFlowState {
    public final ErrorInfo paymentMessages;

    public ErrorResult4(ErrorInfo paymentMessages) {
        this.paymentMessages = paymentMessages;
    }
}
