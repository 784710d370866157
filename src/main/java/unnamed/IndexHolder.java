package unnamed;

/**
 * Mutable int holder with no synchronization. index starts at 0.
 */
public final class IndexHolder {
    public int index;
}
