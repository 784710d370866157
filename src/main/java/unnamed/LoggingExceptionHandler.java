/*
 * Coroutine exception handler, keyed as CoroutineExceptionHandler, that only prints each uncaught
 * exception's stack trace to standard error and does not rethrow it.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler
extends AbstractCoroutineContextElement
implements CoroutineExceptionHandler {
    public LoggingExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        throwable.printStackTrace();
    }
}
