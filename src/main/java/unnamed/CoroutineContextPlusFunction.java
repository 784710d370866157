/*
 * A two-argument function that folds a coroutine context element into a context with plus and
 * returns the combined context; the stateless INSTANCE can be shared.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextPlusFunction extends FunctionLambda implements Function2 {
    public static final CoroutineContextPlusFunction INSTANCE = new CoroutineContextPlusFunction();

    public CoroutineContextPlusFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
    }
}
