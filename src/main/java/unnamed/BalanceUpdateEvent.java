/*
 * Immutable event carrying a balance value, compared by value: equals uses Double.compare, so two
 * NaN balances are equal while 0.0 and -0.0 are not.
 */
package unnamed;

public final class BalanceUpdateEvent extends UiEvent {
    public final double currentBalance;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalanceUpdateEvent)) {
            return false;
        }
        return Double.compare(this.currentBalance, ((BalanceUpdateEvent) obj).currentBalance) == 0;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.currentBalance);
        // Folds the 64 bits from doubleToLongBits into 32 by XOR of the high and low halves, which
        // stays consistent with equals because both work on the same bit view of the double.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    @Override
    public final String toString() {
        return "VirtualCardBalanceChanged(currentBalance=" + this.currentBalance + ")";
    }

    public BalanceUpdateEvent(double currentBalance) {
        this.currentBalance = currentBalance;
    }
}
