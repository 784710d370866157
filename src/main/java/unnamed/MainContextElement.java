package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** CardImageResolver's exception handler: an uncaught coroutine failure is printed to standard error, not rethrown. */
public final class MainContextElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CardImageResolver owner;

    public MainContextElement(CardImageResolver owner) {
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        throwable.printStackTrace();
    }
}
