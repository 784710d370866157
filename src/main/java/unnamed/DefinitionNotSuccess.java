/*
 * A failed definition result carrying a non-null message. It has value semantics: two instances
 * are equal exactly when their messages are equal, and its hash and string form come from the
 * message alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DefinitionNotSuccess extends DefinitionResult {
    public final String message;

    public DefinitionNotSuccess(String message) {
        super();
        // A null message is rejected here, which lets hashCode and equals use message without
        // their own null checks.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwoStrings(new StringBuilder("DefinitionNotSuccess(message="), this.message, ")");
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DefinitionNotSuccess)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.message, ((DefinitionNotSuccess) o).message)) {
                return false;
            }

            return true;
        }
    }
}
