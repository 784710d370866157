/*
 * Describes one fixed screen entry, handing ScreenInfo a title, a class label and the TRANSPORT
 * category, and exposes a shared INSTANCE. All instances compare equal and share one constant hash
 * code, and toString returns the class name.
 */
package unnamed;

public final class RouteTariffScreen extends ScreenInfo {
    public static final RouteTariffScreen INSTANCE;
    
    static {
        INSTANCE = new RouteTariffScreen();
    }
    
    public RouteTariffScreen() {
        super("Routes", "RouteTariffClass", ScreenCategory.TRANSPORT);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteTariffScreen)) {
            return false;
        }
        RouteTariffScreen routeTariffScreen = (RouteTariffScreen)o;
        return true;
    }
    
    @Override
    public final int hashCode() {
        return 1085494540;
    }
    
    @Override
    public final String toString() {
        return "RouteTariffScreen";
    }
}
