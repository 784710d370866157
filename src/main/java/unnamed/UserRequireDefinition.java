/*
 * Card requirement value keyed by a card type id; equality, hash and string form depend on that id
 * alone.
 */
package unnamed;

public final class UserRequireDefinition extends CardRequirement {
    public final int cardTypeId;

    public UserRequireDefinition(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this check admits only exact UserRequireDefinition instances.
        if (!(other instanceof UserRequireDefinition)) {
            return false;
        }
        UserRequireDefinition userRequireDefinition = (UserRequireDefinition) other;
        if (this.cardTypeId != userRequireDefinition.cardTypeId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, so equal objects always hash equally; e.g. id 7 hashes to 7.
        return this.cardTypeId;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendIntString(new StringBuilder("UserRequireDefinition(cardTypeId="), this.cardTypeId, ")");
    }
}
