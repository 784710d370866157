package unnamed;

/**
 * What ClassAdapterRegistry.getAdapter answers for a class.
 */
public interface ClassAdapter {
}
