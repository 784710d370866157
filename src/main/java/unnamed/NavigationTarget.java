/*
 * Pairs a request codec with a destination class that is always ActivityNavigator.
 */
package unnamed;

public final class NavigationTarget {

    public final Class destinationClass;
    public final BytesCodec request;

    public NavigationTarget(BytesCodec anyObject) {
        this.request = anyObject;
        this.destinationClass = ActivityNavigator.class;
    }
}
