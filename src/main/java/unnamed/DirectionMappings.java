/*
 * Builds a table indexed by Direction ordinal that maps FORWARD to 1 and BACKWARD to 2, leaving
 * every other slot 0.
 */
package unnamed;

public abstract class DirectionMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Direction.values().length];
        // Each assignment has its own try, so a constant missing at runtime leaves its slot 0 and
        // the other entries are still filled.
        try {
            mapping[Direction.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.BACKWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
