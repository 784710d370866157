/*
 * State that holds the throwable which ended an operation; a null throwable is rejected.
 */
package unnamed;

public final class FailureState extends StateBase {
    public final Throwable exception;

    public FailureState(Throwable finalException) {
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.exception = finalException;
    }
}
