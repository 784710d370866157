/*
 * Represents a user requirement for identity verification that carries one card type id. Two
 * instances are equal exactly when their ids match.
 */
package unnamed;

public final class RequireIdentityVerification extends UserRequirement {

    public final int cardTypeId;

    public RequireIdentityVerification(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof RequireIdentityVerification))
            return false;

        RequireIdentityVerification requireIdentityVerification = (RequireIdentityVerification) obj;

        return cardTypeId == requireIdentityVerification.cardTypeId;
    }

    @Override
    public final int hashCode() {
        // The id itself serves as the hash, which stays consistent with equals.
        return cardTypeId;
    }

    @Override
    public final String toString() {
        // The text is built from a fixed prefix, the id and a closing parenthesis.
        return CommonUtils.appendIntString(new StringBuilder("UserRequireIdentityVerification(cardTypeId="), this.cardTypeId, ")");
    }
}
