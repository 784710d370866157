/*
 * Success variant of a token result that holds a message and a token. Equality covers both fields,
 * and toString gives the form Success(message=..., token=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult3 extends TokenResult {
    public final String message;
    public final String token;

    public SuccessResult3(String str, String str2) {
        this.message = str;
        this.token = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult3)) {
            return false;
        }
        SuccessResult3 success = (SuccessResult3) obj;
        if (!Intrinsics.areEqual(this.message, success.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, success.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the message hash plus the token hash, so swapping the message and
        // the token generally changes it.
        return this.token.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("Success(message=").append(this.message).append(", token=");
        return CommonUtils.appendTwoStrings(append, this.token, ")");
    }
}
