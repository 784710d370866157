/*
 * Declares lookup of a ClassAdapter for a class, plus a check for whether one is registered.
 */
package unnamed;

public interface ClassAdapterRegistry {
    // Adapter resolution

    ClassAdapter getAdapter(Class type);
    boolean hasAdapter(Class type);
}
