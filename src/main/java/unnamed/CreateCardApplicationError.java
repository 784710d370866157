/*
 * A ResultError that carries a message and compares by that message, so two errors with equal text
 * are equal and print as CreateCardApplicationError(message=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CreateCardApplicationError extends ResultError {
    public final String message;

    public CreateCardApplicationError(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateCardApplicationError)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((CreateCardApplicationError) obj).message);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on message directly, so message must be non-null here, although equals
        // compares through areEqual, which accepts null.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwoStrings(new StringBuilder("CreateCardApplicationError(message="), this.message, ")");
    }
}
