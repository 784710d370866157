/*
 * An immutable pair of two nullable objects with value equality. Both elements are compared with
 * areEqual, so nulls compare equal to nulls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair pair = (ObjectPair) obj;
        return Intrinsics.areEqual(pair.first, this.first) && Intrinsics.areEqual(pair.second, this.second);
    }

    public final int hashCode() {
        Object obj = this.first;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        // XOR with null counted as 0 makes (a, b) and (b, a) hash the same, and a pair of two
        // nulls hashes to 0.
        return (obj2 != null ? obj2.hashCode() : 0) ^ hashCode;
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
