package unnamed;

/** An event of a route's screen about the route itself (RouteAddedToFavourite is one). */
public abstract class RouteListEvent {
}
