package unnamed;

import android.content.Context;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * CardImageResolver's exception handler for the IO context: an uncaught coroutine failure is printed to
 * standard error, not rethrown. context is CardImageResolver's raw field and may be null.
 */
public final class IoContextElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CardImageResolver owner;
    public final Context context;

    public IoContextElement(CardImageResolver owner, Context context) {
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        throwable.printStackTrace();
    }
}
