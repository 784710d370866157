/*
 * Lookup table from lifecycle event ordinals to case numbers 1 to 7; any ordinal not assigned here
 * keeps 0.
 */
package unnamed;

/** Maps each lifecycle event to the case index used by switch statements over it. */
public abstract class LifecycleEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's runtime length. Each NoSuchFieldError catch lets the table still
        // build when a constant is missing at runtime, leaving that ordinal at 0.
        int[] mapping = new int[LifecycleEvent.values().length];
        try {
            mapping[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
