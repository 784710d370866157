/*
 * Adds no methods of its own and only extends GeneratedEntryPoint.
 */
package unnamed;

public interface ViewModelFactoryHolder extends GeneratedEntryPoint {
}
