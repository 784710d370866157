/*
 * Serializable base for callable references that keeps a receiver key, owner class, name,
 * description and flag. The resolved delegate is transient, and each subclass supplies it through
 * computeDelegate.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializedReference implements ReflectedCallable, Serializable {
    public transient ReflectedCallable delegate;
    public final String description;
    public final boolean nullable;
    public final String name;
    public final Object key;
    public final Class type;

    public SerializedReference(
            Object obj,
            Class cls,
            String str,
            String str2,
            boolean z) {
        this.key = obj;
        this.type = cls;
        this.name = str;
        this.description = str2;
        this.nullable = z;
    }

    /**
     * Returns null when there is no owner class. With nullable set, the class is wrapped in a
     * PackageContainer instead of a Kotlin class.
     */
    public final DeclarationContainer createKClass() {
        Class cls = this.type;
        if (cls == null) {
            return null;
        }
        if (this.nullable) {
            Reflection.factory.getClass();
            return new PackageContainer(cls);
        }
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public abstract ReflectedCallable computeDelegate();
}
