/*
 * Failure result of a Visa check that carries a message. Two instances are equal when their
 * messages are equal, and the hash and the VisaCheckFailed(message=...) text come from the message
 * alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VisaCheckFailed extends VisaCheckResult {
    public final String message;

    public VisaCheckFailed(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisaCheckFailed)) {
            return false;
        }
        VisaCheckFailed visaCheckFailed = (VisaCheckFailed) obj;
        // areEqual also treats two null messages as equal.
        return Intrinsics.areEqual(this.message, visaCheckFailed.message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("VisaCheckFailed(message=");
        return CommonUtils.appendTwoStrings(builder, this.message, ")");
    }
}
