/*
 * Payment-flow state that carries an ErrorInfo of payment messages. Equality, hashing and toString
 * all depend only on that one field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Verify extends PaymentFlowState {
    public final ErrorInfo paymentMessages;

    public Verify(ErrorInfo paymentMessages) {
        this.paymentMessages = paymentMessages;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof Verify)) {
            return false;
        }

        Verify verify = (Verify) p0;
        // areEqual delegates to ErrorInfo.equals, so two Verify states match when their messages
        // do.
        if (!Intrinsics.areEqual(this.paymentMessages, verify.paymentMessages)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.paymentMessages.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        return sb.append("Verify(paymentMessages=").append(this.paymentMessages).append(")").toString();
    }
}
