/*
 * Kotlin Lazy that computes its value on the first getValue, caches it and drops the initializer,
 * using the UNINITIALIZED sentinel to mark a value not yet computed.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

public final class SafeLazy2 implements Lazy, Serializable {

    public Object cachedValue;
    public ValueSupplier initializer;

    public SafeLazy2(LazyInitializer initializer) {
        this.initializer = initializer;
        this.cachedValue = DateFormatter.UNINITIALIZED;
    }

    @Override
    public Object getValue() {
        if (this.cachedValue == DateFormatter.UNINITIALIZED) {
            ValueSupplier supplier = this.initializer;
            NullChecks.checkNotNull(supplier);
            // A null result is cached too, since the sentinel is not null; the initializer then
            // never runs again.
            this.cachedValue = supplier.invoke();
            this.initializer = null;
        }

        return this.cachedValue;
    }

    @Override
    public String toString() {
        boolean initialized;
        // toString never starts initialization; it reports the value only once computed.
        if (this.cachedValue != DateFormatter.UNINITIALIZED) {
            initialized = true;
        } else {
            initialized = false;
        }

        String text;
        if (initialized) {
            text = String.valueOf(this.getValue());
        } else {
            text = "Lazy value not initialized yet.";
        }

        return text;
    }
}
