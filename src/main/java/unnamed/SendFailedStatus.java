/*
 * Single, stateless failed-send result; all instances are equal and share one hash code.
 */
package unnamed;

public final class SendFailedStatus extends SendResult {
    /**
     * Shared instance, so callers do not need to create their own.
     */
    public static final SendFailedStatus INSTANCE = new SendFailedStatus();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any SendFailedStatus equals any other, since the type carries no fields to compare.
        if (!(other instanceof SendFailedStatus)) return false;

        SendFailedStatus sendFailed = (SendFailedStatus) other;

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with every instance being equal.
        return 1669734300;
    }

    @Override
    public final String toString() {
        return "SendFailed";
    }
}
