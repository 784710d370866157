/*
 * Mutable holder for a float weight together with an int size and an int position.
 */
package unnamed;

public final class Slot {
    public float weight;
    public int size;
    public int position;
}
