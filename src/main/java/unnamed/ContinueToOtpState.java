/*
 * Immutable screen state holding a tranGuid and a mobile number for moving on to OTP entry. Both
 * values are rejected when null, and equality, hashing and text output use exactly these two
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueToOtpState extends ScreenStateBase {
    public final String tranGuid;
    public final String mobile;

    public ContinueToOtpState(String tranGuid, String mobile) {
        Intrinsics.checkNotNullParameter(tranGuid, "tranGuid");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        this.tranGuid = tranGuid;
        this.mobile = mobile;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueToOtpState)) {
            return false;
        }
        ContinueToOtpState continueToOtpState = (ContinueToOtpState) obj;
        return Intrinsics.areEqual(this.tranGuid, continueToOtpState.tranGuid) && Intrinsics.areEqual(this.mobile, continueToOtpState.mobile);
    }

    @Override
    public int hashCode() {
        // Cannot hit a null field, since the constructor rejects nulls; the multiply-by-31
        // combination may overflow and wrap.
        return (this.tranGuid.hashCode() * 31) + this.mobile.hashCode();
    }

    @Override
    public String toString() {
        // Prints as ContinueToOtp(tranGuid=..., mobile=...), without the State suffix.
        return new StringBuilder("ContinueToOtp(tranGuid=").append(this.tranGuid).append(", mobile=").append(this.mobile).append(")").toString();
    }
}
