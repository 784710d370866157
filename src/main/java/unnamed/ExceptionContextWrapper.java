/*
 * Pairs a coroutine context with a Throwable held in error while acting as that context: fold,
 * get, minusKey and plus all forward to the wrapped context, so lookups and combinations give the
 * same results as on it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContextWrapper implements CoroutineContext {
    
    public final CoroutineContext context;
    public final Throwable error;

    public ExceptionContextWrapper(CoroutineContext coroutineContext, Throwable cause) {
        this.error = cause;
        this.context = coroutineContext;
    }

    @Override
    public final Object fold(Object initial, Function2 function2) {
        return this.context.fold(initial, function2);
    }

    @Override
    public final Element get(Key key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
