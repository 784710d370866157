/*
 * Decorates another rh0: a wraps the given function in an iv2 before passing it and the
 * continuation to the inner rh0, and b returns the inner result unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class jv2 implements rh0 {

    public final rh0 a;

    public jv2(dr3 a) {
        this.a = a;
    }

    @Override
    public final Object a(Function2 function, Continuation continuation) {
        iv2 wrapped = new iv2(function, null);
        return a.a(wrapped, continuation);
    }

    @Override
    public final a71 b() {
        return a.b();
    }
}
