/*
 * Finds every CoroutineExceptionHandler provider through ServiceLoader once, at class
 * initialization, and keeps them in one shared collection built from the loader's iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptionHandlers {
    public static final Collection exceptionHandlers;

    static {
        // Discovery uses the handler interface's own class loader, not the thread's context
        // loader.
        Iterator it = ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator();
        Intrinsics.checkNotNullParameter(it, "<this>");
        IteratorItems itemIterable = new IteratorItems(it, 2);
        ItemSequence items = itemIterable;
        if (!(items instanceof ItemCollection)) {
            items = new ItemCollection(itemIterable);
        }
        exceptionHandlers = (Collection) ItemUtils.toCollection(items);
    }
}
