/*
 * Helpers on JobElement: cancel with no cause, and invokeOnCompletion with defaults chosen by a
 * bit mask.
 */
package unnamed;

public abstract class ScopeUtils {
    public static void cancel(JobElement jobElement) {
        jobElement.cancel(null);
    }

    public static CompletionHandle request(JobElement jobElement, boolean bl2, JobCancellationNode jobCancellationNode, int n2) {
        // Bit 1 forces the first flag to false and bit 2 sets the second to true; n2 = 3 gives
        // false, true.
        if ((n2 & 1) != 0) {
            bl2 = false;
        }
        return jobElement.invokeOnCompletion(bl2, (n2 & 2) != 0, jobCancellationNode);
    }
}
