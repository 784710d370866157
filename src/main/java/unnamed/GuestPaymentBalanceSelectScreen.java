/*
 * Singleton screen description for the guest top-up amount selection, filed under
 * ScreenCategory.CARD. Any instance equals any other and returns the same fixed hash, so a new
 * instance behaves like INSTANCE in maps and comparisons.
 */
package unnamed;

public final class GuestPaymentBalanceSelectScreen extends ScreenInfo {
    public static final GuestPaymentBalanceSelectScreen INSTANCE = new GuestPaymentBalanceSelectScreen();

    public GuestPaymentBalanceSelectScreen() {
        super("TopUp", "GuestPhysicalCardSelectTopUpAmountClass", ScreenCategory.CARD);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GuestPaymentBalanceSelectScreen);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1647856073;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "GuestPaymentBalanceSelectScreen";
    }
}
