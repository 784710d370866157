package unnamed;

import android.content.Context;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * LogContext's exception handler for the IO context: an uncaught coroutine failure is printed to
 * standard error, not rethrown. context is LogContext's raw field and may be null.
 */
public final class IoContextElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final LogContext owner;
    public final Context context;

    public IoContextElement(LogContext owner, Context context) {
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        throwable.printStackTrace();
    }
}
