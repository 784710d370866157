/*
 * Payment action carrying an error-info value. Equality uses Intrinsics.areEqual, so two null
 * values compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyAction extends PaymentAction {
    public final ErrorInfo paymentMessages;

    public VerifyAction(ErrorInfo errorInfo) {
        this.paymentMessages = errorInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyAction)) {
            return false;
        }
        VerifyAction verifyAction = (VerifyAction) obj;
        if (!Intrinsics.areEqual(this.paymentMessages, verifyAction.paymentMessages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the field directly, so paymentMessages must be non-null for hashing
        // even though equals accepts null.
        return this.paymentMessages.hashCode();
    }

    @Override
    public final String toString() {
        // Text takes the form Verify(paymentMessages=...), using the error info's own string form.
        return "Verify(paymentMessages=" + this.paymentMessages + ")";
    }
}
