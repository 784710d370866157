/*
 * Holds a successful phone verification result as a tranQuid and a phone string. Both are checked
 * for null at construction, and equals, hashCode and toString are all built from these two values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationSuccess extends PhoneVerificationResult {
    public final String tranQuid;
    public final String phone;

    public PhoneVerificationSuccess(String tranQuid, String phone) {
        super();
        Intrinsics.checkNotNullParameter(tranQuid, "tranQuid");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.tranQuid = tranQuid;
        this.phone = phone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneVerificationSuccess)) {
            return false;
        }
        PhoneVerificationSuccess nfcLoyaltyResponse = (PhoneVerificationSuccess) obj;
        if (!Intrinsics.areEqual(this.tranQuid, nfcLoyaltyResponse.tranQuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, nfcLoyaltyResponse.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes tranQuid.hashCode() * 31 + phone.hashCode(); e.g. tranQuid "a" (97) and phone
        // "b" (98) give 97 * 31 + 98 = 3105, so equal objects hash alike.
        return this.phone.hashCode() + (this.tranQuid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhoneVerificationSuccess(tranQuid=");
        sb.append(this.tranQuid);
        sb.append(", phone=");
        return CommonUtils.appendTwoStrings(sb, this.phone, ")");
    }
}
