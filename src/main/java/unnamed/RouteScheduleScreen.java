/*
 * Singleton screen description for route schedules, filed under ScreenCategory.TRANSPORT. All
 * instances are equal and share one fixed hash.
 */
package unnamed;

public final class RouteScheduleScreen extends ScreenInfo {
    public static final RouteScheduleScreen INSTANCE = new RouteScheduleScreen();

    public RouteScheduleScreen() {
        super("Routes", "RouteScheduleClass", ScreenCategory.TRANSPORT);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RouteScheduleScreen);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1561601343;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RouteScheduleScreen";
    }
}
