/*
 * Immutable event carrying a new card name and a message, with value-based equality and a readable
 * text form. Both fields are rejected at construction when null, so the later hashCode calls
 * cannot meet a null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardUpdatedEvent extends SubscriptionSelectionHolder {
    public final String newCardName;
    public final String message;

    public CardUpdatedEvent(String newCardName, String message) {
        super();
        Intrinsics.checkNotNullParameter(newCardName, "newCardName");
        Intrinsics.checkNotNullParameter(message, "message");
        this.newCardName = newCardName;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two events are equal only when both fields match; the class check excludes other
        // SubscriptionSelectionHolder types.
        return this == obj || (obj instanceof CardUpdatedEvent && Intrinsics.areEqual(this.newCardName, ((CardUpdatedEvent) obj).newCardName) && Intrinsics.areEqual(this.message, ((CardUpdatedEvent) obj).message));
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × name hash + message hash, which agrees with equals.
        int hash = this.newCardName.hashCode() * 31;
        return this.message.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder0 = new StringBuilder("CardUpdated(newCardName=");
        stringBuilder0.append(this.newCardName);
        stringBuilder0.append(", message=");
        // Produces text such as CardUpdated(newCardName=Work, message=Saved).
        return CommonUtils.appendTwoStrings(stringBuilder0, this.message, ")");
    }
}
