/*
 * A DefinitionResult that carries an error message; equality, hash and the string form all depend
 * on that message alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DefinitionError extends DefinitionResult {
    public final String message;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DefinitionError)) {
            return false;
        }
        DefinitionError other = (DefinitionError) object;
        return Intrinsics.areEqual(this.message, other.message);
    }

    @Override
    public final int hashCode() {
        // message must be non-null here, although equals treats two null messages as equal.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwoStrings(new StringBuilder("DefinitionError(message="), this.message, ")");
    }

    public DefinitionError(String str) {
        this.message = str;
    }
}
