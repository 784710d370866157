/*
 * UI event carrying a card's new name; two events are equal exactly when their names are equal,
 * the hash is the name's hash, and the text form reads like CardUpdated(newCardName=Home).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardUpdatedEvent2 extends UiEvent {
    public final String cardName;

    public CardUpdatedEvent2(String newCardName) {
        super();
        // A null name is rejected up front, so equals, hashCode and toString can use cardName
        // without null checks.
        Intrinsics.checkNotNullParameter(newCardName, "newCardName");
        this.cardName = newCardName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardUpdatedEvent2)) {
            return false;
        }
        CardUpdatedEvent2 cardUpdatedEvent2 = (CardUpdatedEvent2) obj;
        return Intrinsics.areEqual(this.cardName, cardUpdatedEvent2.cardName);
    }

    @Override
    public final int hashCode() {
        return this.cardName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CardUpdated(newCardName=");
        return CommonUtils.appendTwoStrings(stringBuilder, this.cardName, ")");
    }
}
