package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

/**
 * Common base for the immutable set implementations.
 */
abstract public class ImmutableSetBase extends ImmutableCollection implements Set {

    // -------------------------------------------------------------------------
    // Constants
    // -------------------------------------------------------------------------
    public static final int ZERO;

    // -------------------------------------------------------------------------
    // Mutable state
    // -------------------------------------------------------------------------
    public transient ImmutableList cachedAsList;

    static {
        ZERO = 0;
    }

    /**
     * Calculates a power-of-two table size that keeps the load factor at or
     * below 0.7.
     *
     * @param elementCount number of elements the table will hold
     * @return chosen table size
     * @throws IllegalArgumentException if the collection is too large
     */
    public static int chooseTableSize(int elementCount) {
        // Clamping to 2 keeps minSize - 1 positive. Examples: 5 elements give 8 (8 * 0.7 = 5.6,
        // which is at least 5). 6 elements give 16, because 5.6 is below 6. 0 or 1 elements give
        // 4.
        int minSize = Math.max(elementCount, 2);
        if (minSize < 751619276) {
            // 751619276 ≈ 2^30 * 0.7 — the greatest elementCount that can fit in a
            // power-of-2 table of size 1073741824 at ≤ 0.7 load factor.
            int tableSize = Integer.highestOneBit(minSize - 1) << 1;
            while ((double) tableSize * 0.7d < minSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        if ((minSize < 1073741824 ? (char) 1 : (char) 0) != 0) {
            // elementCount ∈ [751619276, 1073741824) → table of size 2^30
            return 1073741824;
        }
        throw new IllegalArgumentException("collection too large");
    }

    /**
     * Builds an immutable set from the first {@code elementCount} entries of
     * {@code objects}, dropping duplicates.
     *
     * <p>Returns {@code RegularImmutableSet.EMPTY} when {@code elementCount=0},
     * a {@code SingletonImmutableSet} when only one distinct element remains, or a
     * {@code RegularImmutableSet} otherwise. The distinct elements are moved to the
     * front of {@code objects}.
     *
     * @param elementCount number of valid elements in {@code objects}
     * @param objects      source elements (elements beyond {@code elementCount}
     *                     are ignored)
     * @return a new immutable set containing the unique elements
     * @throws NullPointerException if any element is null
     */
    public static ImmutableSetBase construct(int elementCount, Object... objects) {
        if (elementCount == 0) {
            return RegularImmutableSet.EMPTY;
        }
        if (elementCount == 1) {
            Object single = objects[0];
            Objects.requireNonNull(single);
            return new SingletonImmutableSet(single);
        }

        // Open-addressing hash table used to detect duplicates.
        int doubledTableSize = chooseTableSize(elementCount);
        Object[] scanTable = new Object[doubledTableSize];
        int bitMask = doubledTableSize - 1;
        int hashCombined = 0;        // sum of the distinct elements' hash codes
        int unique = 0;        // number of distinct elements, kept at the front of objects

        for (int scanIdx = 0; scanIdx < elementCount; scanIdx++) {
            Object element = objects[scanIdx];
            // A null element throws NullPointerException naming its index.
            Objects.requireNonNull(element, new StringBuilder(20).append("at index ").append(scanIdx).toString());

            int goshRaw = element.hashCode();
            int smearedHash = CommonUtils3.smearHash(goshRaw);

            while (true) {
                // The mask wraps probes around the table. A load of at most 0.7 always leaves an
                // empty slot, so the loop ends.
                int slot = smearedHash & bitMask;
                Object existing = scanTable[slot];

                if (existing == null) {
                    // First occurrence — move it to the front part of `objects`.
                    objects[unique] = element;
                    scanTable[slot] = element;
                    // Sums the raw hashCodes, not the smeared ones, because a Set's hash code is
                    // the sum of its elements' hashes. The int sum wraps on overflow.
                    hashCombined += goshRaw;
                    unique++;
                    break;
                }
                if (existing.equals(element)) {
                    // Duplicate — skip.
                    break;
                }
                smearedHash++;   // linear probe
            }
        }

        // Clear the slots past the distinct elements.
        Arrays.fill(objects, unique, elementCount, null);

        if (unique == 1) {
            Object only = objects[0];
            Objects.requireNonNull(only);
            return new SingletonImmutableSet(only);
        }

        int optimalTableSize = chooseTableSize(unique);
        // Example: 100 inputs with 3 distinct values build a table of 256. chooseTableSize(3) is
        // 8, which is below 128, so the 3-element prefix is rebuilt. That prefix has no
        // duplicates, so the recursion stops after one level.
        if (optimalTableSize < (doubledTableSize / 2)) {
            // The table is much larger than the distinct elements need — rebuild.
            return construct(unique, objects);
        }

        // Trim the array when less than three quarters of it holds elements.
        int allocatedLength = objects.length;
        // Example: for an array of length 8 the threshold is 4 + 2 = 6. Six distinct elements keep
        // the array as is, and five copy it down to length 5.
        boolean keepAll = unique >= ((allocatedLength >> 1) + (allocatedLength >> 2));
        Object[] finalObjects = keepAll ? objects : Arrays.copyOf(objects, unique);
        return new RegularImmutableSet(finalObjects, hashCombined, scanTable, bitMask, unique);
    }

    /**
     * Returns a set of the six given strings and the further elements.
     *
     * <p>Duplicate elements are removed; the equality check is based
     * on {@link Object#equals} / {@link Object#hashCode}.
     *
     * @param others additional elements
     * @throws IllegalArgumentException if the total number of elements does not fit in an int
     * @throws NullPointerException if any element is null
     */
    public static ImmutableSetBase of(String e1, String e2, String e3, String e4, String e5, String e6,
                                  Object... others) {
        // 2147483641 is Integer.MAX_VALUE - 6, so others.length + 6 cannot overflow.
        if ((others.length <= 2147483641 ? (char) 1 : (char) 0) == 0) {
            throw new IllegalArgumentException(
                    "the total number of elements must fit in an int");
        }

        Object[] allElements = new Object[others.length + 6];
        allElements[0] = e1;
        allElements[1] = e2;
        allElements[2] = e3;
        allElements[3] = e4;
        allElements[4] = e5;
        allElements[5] = e6;
        System.arraycopy(others, 0, allElements, 6, others.length);
        return construct(allElements.length, allElements);
    }

    /**
     * Returns {@code true} if the other object is a {@code Set} of the same
     * size that contains all elements of this set.
     */
    public boolean equals(Object o) {
        if (o == this) return true;

        // Two regular sets with different hash codes cannot be equal.
        if ((o instanceof ImmutableSetBase && (this instanceof RegularImmutableSet))) {
            // The hash shortcut is used only when both sides are RegularImmutableSet, whose hash
            // sums are already stored.
            if (o instanceof RegularImmutableSet && hashCode() != o.hashCode()) {
                return false;
            }
        }

        if (o == this) return true;

        if (!(o instanceof Set)) return false;
        Set other = (Set) o;

        // A Set whose containsAll throws ClassCastException or NullPointerException is treated as
        // unequal rather than propagating the exception.
        try {
            // Equal sizes plus containment are enough, because neither side holds duplicates.
            if (size() == other.size() && containsAll(other)) {
                return true;
            }
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
        return false;
    }

    /**
     * Returns the hash code for this set, computed by the shared set hash helper.
     */
    public int hashCode() {
        return CommonUtils3.setHashCode(this);
    }
}
