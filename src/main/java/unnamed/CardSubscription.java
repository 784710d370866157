/*
 * Payment method value identified only by its mifareId string; equality, the hash and the text
 * form all derive from that one field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardSubscription extends PaymentMethod {
    public final String mifareId;

    public CardSubscription(String str) {
        this.mifareId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof CardSubscription) && Intrinsics.areEqual(this.mifareId, ((CardSubscription) obj).mifareId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // mifareId.hashCode() is called directly, so a null id throws NullPointerException here
        // even though equals compares null ids without failing.
        return this.mifareId.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils.appendTwoStrings(new StringBuilder("CardSubscription(mifareId="), this.mifareId, ")");
    }
}
