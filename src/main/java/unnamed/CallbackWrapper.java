/*
 * Adapts a one-argument function into a LiveData-style Observer, so each value given to onChanged
 * goes straight to the wrapped function. Equality and hash code both come from that function
 * alone, so two wrappers around the same function compare equal and hash alike.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 callback;

    public CallbackWrapper(int kind, Function1 suspendFunction) {
        this.kind = kind;
        this.callback = suspendFunction;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object e) {
        if(!(e instanceof Observer) || !(e instanceof FunctionAdapter)){
            return false;
        }
        // Any object that is both an Observer and a FunctionAdapter counts as equal when its
        // delegate equals this callback; kind plays no part.
        return Intrinsics.areEqual(this.callback,((FunctionAdapter) e).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
