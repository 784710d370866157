/*
 * Lazy holder whose initializer may run on several threads, but only the first result to be
 * published is ever returned.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;

public final class SafeLazy implements Lazy, Serializable {

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    public volatile ValueFactory initializer;
    // Holds the value; VALUE_UPDATER looks this field up by the name "b".
    public volatile Object b;

    public SafeLazy(LazyInitializer lazyInitializer) {
        this.initializer = lazyInitializer;
        this.b = Uninitialized.VALUE;
    }

    @Override
    public final Object getValue() {
        Object obj = this.b;
        Uninitialized uninitialized = Uninitialized.VALUE;
        if (obj != uninitialized) {
            return obj;
        }
        ValueFactory factory = this.initializer;
        // A null initializer means another thread has already published a value, so the stored
        // value is read directly.
        if (factory != null) {
            Object invoke = factory.invoke();
            // A failed compare-and-set retries while the field is still uninitialized; once
            // another thread has published, the loop ends and that thread's value is returned,
            // discarding this thread's result.
            do {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, invoke)) {
                    this.initializer = null;
                    return invoke;
                }
            } while (VALUE_UPDATER.get(this) == uninitialized);
        }
        return this.b;
    }

    @Override
    public final String toString() {
        boolean z;
        if (this.b != Uninitialized.VALUE) {
            z = true;
        } else {
            z = false;
        }
        // toString never triggers initialization; it prints the value only after it has been set.
        if (z) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
