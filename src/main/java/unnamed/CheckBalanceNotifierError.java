/*
 * A CheckBalanceNotifierState variant that carries an error message and compares by value. Two
 * instances are equal exactly when their messages are equal under Intrinsics.areEqual, which also
 * accepts two nulls. Hash code and text form come from the message alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBalanceNotifierError extends CheckBalanceNotifierState {
    public final String message;

    public CheckBalanceNotifierError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckBalanceNotifierError)) {
            return false;
        }
        CheckBalanceNotifierError other = (CheckBalanceNotifierError) o;
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckBalanceNotifierError(message=" + message + ")";
    }
}
