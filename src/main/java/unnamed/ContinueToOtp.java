/*
 * Holds a DefinitionResult case with an optional transaction id and a required phone number, and
 * gives value-based equality, hashing and a string form over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueToOtp extends DefinitionResult {

    public final String tranQuid;

    public final String phone;

    public ContinueToOtp(final String tranQuid, final String phone) {
        super();
        // Only phone is checked for null; tranQuid may be null, and equals and hashCode both
        // handle that case.
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.tranQuid = tranQuid;
        this.phone = phone;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContinueToOtp)) {
            return false;
        }
        final ContinueToOtp to = (ContinueToOtp) o;
        if (!Intrinsics.areEqual(this.tranQuid, to.tranQuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, to.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null tranQuid contributes 0, so tranQuid null with phone "1" hashes to "1".hashCode(),
        // which is 49.
        return this.phone.hashCode() + (this.tranQuid == null ? 0 : this.tranQuid.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ContinueToOtp(tranQuid=").append(this.tranQuid).append(", phone=").append(this.phone).append(")").toString();
    }
}
