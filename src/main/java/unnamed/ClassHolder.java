/*
 * Abstract base that keeps the Class given to its constructor.
 */
package unnamed;

public abstract class ClassHolder {
    public final Class clazz;

    public ClassHolder(Class cls) {
        this.clazz = cls;
    }
}
