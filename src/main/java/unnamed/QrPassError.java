/*
 * Immutable value pairing a required currentMoney string with an optional message. Equality, hash
 * and text are built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QrPassError extends CategoryBase {

    public final String currentMoney;

    public final String message;

    public QrPassError(String currentMoney, String message)
    {
        // Throws if currentMoney is null. message may be null.
        Intrinsics.checkNotNullParameter(currentMoney, "currentMoney");
        this.currentMoney = currentMoney;
        this.message = message;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof QrPassError))
            return false;
        obj = (QrPassError)obj;
        // areEqual is null-safe, so two null messages compare equal.
        if (!Intrinsics.areEqual(currentMoney, ((QrPassError) (obj)).currentMoney))
            return false;
        return Intrinsics.areEqual(message, ((QrPassError) (obj)).message);
    }

    public final int hashCode()
    {
        int i = currentMoney.hashCode();
        int j = message == null ? 0 : message.hashCode();
        // A null message hashes to 0, matching equals for two null messages.
        return i * 31 + j;
    }

    public final String toString()
    {
        return CommonUtils.appendTwoStrings(new StringBuilder("QrPassError(currentMoney=").append(currentMoney).append(", message="), message, ")");
    }
}
