/*
 * Single shared IntentExtras subclass instance exposed as INSTANCE, with no state of its own.
 */
package unnamed;

public final class PlaceholderState
extends IntentExtras {
    public static final PlaceholderState INSTANCE = new PlaceholderState();
}
