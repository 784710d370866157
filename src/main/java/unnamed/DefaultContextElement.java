package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** LogContext's exception handler: an uncaught coroutine failure is printed to standard error, not rethrown. */
public final class DefaultContextElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final LogContext owner;

    public DefaultContextElement(LogContext owner) {
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        throwable.printStackTrace();
    }
}
