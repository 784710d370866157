/*
 * Handles uncaught coroutine failures by printing the stack trace; it registers under
 * CoroutineExceptionHandler.Key, so adding it to a coroutine context replaces the default handling
 * there.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler3 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoggingExceptionHandler3() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        throwable.printStackTrace();
    }
}
