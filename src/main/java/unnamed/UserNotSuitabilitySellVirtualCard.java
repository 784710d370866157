/*
 * A VirtualCardSaleState variant that carries a message and is compared by value. Two instances
 * are equal when their messages are equal, with null allowed, and the hash comes from the message
 * alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UserNotSuitabilitySellVirtualCard extends VirtualCardSaleState {
    public final String message;

    public UserNotSuitabilitySellVirtualCard(String str) {
        this.message = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserNotSuitabilitySellVirtualCard)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((UserNotSuitabilitySellVirtualCard) obj).message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Dereferences message, so hashing needs a non-null message.
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.message;
        // Passes the prefix builder, the message and the closing ")" to
        // CommonUtils.appendTwoStrings to build the text.
        return CommonUtils.appendTwoStrings(new StringBuilder("UserNotSuitabilitySellVirtualCard(message="), str, ")");
    }
}
