/*
 * Holds an immutable pair of long bounds; the constructor stores them without checking their
 * order.
 */
package unnamed;

public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
