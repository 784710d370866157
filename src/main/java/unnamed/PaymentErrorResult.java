/*
 * Error case of a payment result that carries one ErrorInfo; equality, hash code and text all come
 * from that field.
 */
package unnamed;

public final class PaymentErrorResult extends PaymentResult {
    public final ErrorInfo paymentMessages;

    public PaymentErrorResult(ErrorInfo paymentMessages) {
        this.paymentMessages = paymentMessages;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentErrorResult)) {
            return false;
        }
        PaymentErrorResult other = (PaymentErrorResult) o;
        // areEqual compares null-safely, so two errors with equal messages are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(paymentMessages, other.paymentMessages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return paymentMessages.hashCode();
    }

    @Override
    public final String toString() {
        // Example: messages printing as M give "Error(paymentMessages=M)".
        return "Error(paymentMessages=" + paymentMessages + ")";
    }
}
