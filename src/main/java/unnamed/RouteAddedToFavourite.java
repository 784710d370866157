/*
 * A stateless event value for a route list: every instance equals every other, so the shared
 * INSTANCE can stand for all of them.
 */
package unnamed;

public final class RouteAddedToFavourite extends RouteListEvent {
    public static final RouteAddedToFavourite INSTANCE = new RouteAddedToFavourite();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteAddedToFavourite)) {
            return false;
        }
        RouteAddedToFavourite routeAddedToFavourite = (RouteAddedToFavourite) other;
        return true;
    }
    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which treats all instances as equal.
        return 1836576516;
    }
    @Override
    public final String toString() {
        return "RouteAddedToFavourite";
    }
}
