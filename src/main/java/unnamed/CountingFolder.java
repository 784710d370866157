/*
 * Fold step over coroutine context elements that counts ContextMarkerElement entries and passes
 * the accumulator through unchanged for any other element; the shared instance holds no state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CountingFolder extends FunctionLambda implements Function2<Object, CoroutineContext.Element, Object> {
    public CountingFolder() {
        super(2);
    }

    // A count of zero yields the marker element itself; otherwise the count is incremented
    @Override
    public final Object invoke(Object obj, CoroutineContext.Element element) {
        CoroutineContext.Element element2 = element;
        if (!(element2 instanceof ContextMarkerElement)) {
            return obj;
        }
        Integer num;
        if (obj instanceof Integer) {
            num = (Integer) obj;
        } else {
            num = null;
        }
        // A non-Integer accumulator, such as a marker element returned earlier, counts as 1:
        // starting from 0, the first marker yields that element, the next yields 2, then 3.
        int count = num != null ? num.intValue() : 1;
        Object next = count == 0 ? element2 : Integer.valueOf(count + 1);
        return next;
    }

    public static final CountingFolder instance = new CountingFolder();
}
