/*
 * A TransactionsState variant that carries a message and is compared by value. Two instances are
 * equal when their messages are equal, and the hash is the message's own hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionListNotFetch extends TransactionsState {
    public final String message;

    public TransactionListNotFetch(String str) {
        this.message = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionListNotFetch)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((TransactionListNotFetch) obj).message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Dereferences message, so hashing needs a non-null message.
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.message;
        // Produces text such as TransactionListNotFetch(message=...).
        return new StringBuilder("TransactionListNotFetch(message=").append(str).append(")").toString();
    }
}
