/*
 * Abstract base that holds one IdentityStringKey, fixed at construction.
 */
package unnamed;

public abstract class ServiceHolder {
    public final IdentityStringKey source;

    public ServiceHolder(IdentityStringKey source2) {
        source = source2;
    }
}
