/*
 * Fold step over coroutine context elements that keeps the first ContextStateElement seen. Once
 * one is found it is returned unchanged. Otherwise the current element is returned if it is a
 * ContextStateElement, and null if it is not.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ElementFinder extends FunctionLambda implements Function2 {
    public static final ElementFinder INSTANCE = new ElementFinder();

    public ElementFinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextStateElement found = (ContextStateElement) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        if (found != null) {
            return found;
        }
        if (element instanceof ContextStateElement) {
            return (ContextStateElement) element;
        }
        return null;
    }
}
