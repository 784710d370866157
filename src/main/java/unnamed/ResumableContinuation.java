/*
 * Cancellation completion for a continuation: a null cause is replaced by a CancellationException
 * naming the continuation, and a volatile _resumed flag starting at 0 is changed atomically.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ExceptionalCompletion {
    
    private volatile int _resumed;
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER;

    static {
        // The updater finds the field by the name "_resumed", so renaming the field makes class
        // initialisation fail.
        RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumableContinuation.class, "_resumed");
    }

    public ResumableContinuation(Continuation<?> continuation, Throwable cause, boolean handled) {
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
        this._resumed = 0;
    }
}
