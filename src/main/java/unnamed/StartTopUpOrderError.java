/*
 * Error value for a top-up order that failed to start, compared, hashed and printed by its message
 * alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StartTopUpOrderError extends TopUpOrderError {
    public final String message;

    public StartTopUpOrderError(String message) {
        this.message = message;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StartTopUpOrderError)) {
            return false;
        }

        // The comparison is null-safe, so two errors whose messages are both null are equal.
        return Intrinsics.areEqual(this.message, ((StartTopUpOrderError) object).message);
    }

    @Override
    public final int hashCode() {
        // Hashing calls the message directly, so a null message throws here even though equals
        // accepts it.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwoStrings(new StringBuilder("StartTopUpOrderError(message="), this.message, ")");
    }
}
