/*
 * UI event that carries the current balance and is compared by that value.
 */
package unnamed;

public final class TokenNotFound extends UiEvent {
    public final double currentBalance;

    public TokenNotFound(double d) {
        this.currentBalance = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the bit-based hash below.
        return (obj instanceof TokenNotFound) && Double.compare(this.currentBalance, ((TokenNotFound) obj).currentBalance) == 0;
    }

    public final int hashCode() {
        // Folds the double's 64 bits into an int by XORing the high and low halves.
        long doubleToLongBits = Double.doubleToLongBits(this.currentBalance);
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public final String toString() {
        return "TokenNotFound(currentBalance=" + this.currentBalance + ")";
    }
}
