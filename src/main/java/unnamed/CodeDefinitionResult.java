/*
 * ApiResult holding a response code and a message, with value equality over both fields through
 * the null-tolerant Intrinsics.areEqual.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CodeDefinitionResult extends ApiResult {
    public final String message;
    public final String responseCode;

    public CodeDefinitionResult(String responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeDefinitionResult)) {
            return false;
        }
        CodeDefinitionResult other = (CodeDefinitionResult) obj;
        if (!Intrinsics.areEqual(this.responseCode, other.responseCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires both fields to be non-null, unlike equals; for responseCode "A" and message "B"
        // it gives 65 * 31 + 66 = 2081.
        int result = responseCode.hashCode() * 31;
        return message.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Renders as CodeDefinitionResult(responseCode=..., message=...), with the closing
        // parenthesis appended after message.
        return CommonUtils.appendTwoStrings(new StringBuilder("CodeDefinitionResult(responseCode=").append(responseCode).append(", message="), message, ")");
    }
}
