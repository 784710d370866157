/*
 * Transactions state holding a fetched, non-null list; equality, hashing and text are all based on
 * that list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TransactionListFetched extends TransactionsState {

    public final List data;

    public TransactionListFetched(List list) {
        super();
        // A null list throws NullPointerException here, so data is never null and hashCode needs
        // no null check.
        Intrinsics.checkNotNullParameter(list, "data");
        this.data = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionListFetched)) {
            return false;
        }
        // Two instances are equal when the other object is also this type and the two lists
        // compare equal by equals.
        return Intrinsics.areEqual(this.data, ((TransactionListFetched) obj).data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "TransactionListFetched(data=" + this.data + ")";
    }
}
