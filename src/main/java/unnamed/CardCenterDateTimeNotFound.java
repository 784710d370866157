/*
 * A ResultError value that carries one message string. Two instances are equal when their messages
 * are equal, with nulls compared through Intrinsics.areEqual. hashCode comes from the message, and
 * toString renders a message of "none" as CardCenterDateTimeNotFound(message=none).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardCenterDateTimeNotFound extends ResultError {
    public final String message;

    public CardCenterDateTimeNotFound(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardCenterDateTimeNotFound)) {
            return false;
        }
        CardCenterDateTimeNotFound cardCenterDateTimeNotFound = (CardCenterDateTimeNotFound) obj;
        if (!Intrinsics.areEqual(this.message, cardCenterDateTimeNotFound.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwoStrings(new StringBuilder("CardCenterDateTimeNotFound(message="), this.message, ")");
    }
}
