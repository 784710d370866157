/*
 * Singleton result state for a deleted card; equals returns true for any instance of the class, so
 * every instance equals INSTANCE and shares its fixed hash code.
 */
package unnamed;

public final class CardDeleteSuccess extends ResultState {
    public static final CardDeleteSuccess INSTANCE = new CardDeleteSuccess();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardDeleteSuccess)) {
            return false;
        }
        CardDeleteSuccess other = (CardDeleteSuccess) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2001970325;
    }

    @Override
    public final String toString() {
        return "CardDeleteSuccess";
    }
}
