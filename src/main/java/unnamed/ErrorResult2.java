/*
 * Feedback result carrying an error message; two results are equal when their messages are equal,
 * and toString renders ERROR(message=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult2
        extends FeedbackMessage
{
    public final Object message;

    public ErrorResult2(Object message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorResult2)) return false;
        ErrorResult2 that = (ErrorResult2)other;
        // areEqual is null-safe, so two results with null messages compare equal.
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "ERROR(message=" + this.message + ")";
    }
}
