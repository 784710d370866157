/*
 * Computes a value once, on the first getValue call, and caches it using double-checked locking on
 * the object itself. A volatile read serves the fast path. The UNINITIALIZED sentinel marks "not
 * yet computed", so a null result is cached as well.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

public final class SynchronizedLazy implements Lazy, Serializable {

    public final Object lock;

    public volatile Object value;

    public SynchronizedLazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = DateFormatter.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public Object getValue() {
        Object value = this.value;
        DateFormatter uninitialized = DateFormatter.UNINITIALIZED;
        if (value != uninitialized) {
            return value;
        }
        synchronized (this.lock) {
            value = this.value;
            if (value == uninitialized) {
                Function0 initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                value = initializer.invoke();
                this.value = value;
                // Dropping the initializer after success releases whatever it captured. If invoke
                // throws, value stays unset and the initializer is kept, so the next call retries.
                this.initializer = null;
            }
        }
        return value;
    }

    public String toString() {
        // Reports the state without forcing the value to be computed.
        return this.value != DateFormatter.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public Function0 initializer;
}
