/*
 * Abstract base on z, marked RandomAccess and pw2, that requires subclasses to implement
 * makeImmutable(boolean).
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableByteList
        extends z
        implements RandomAccess, pw2 {
    public abstract void makeImmutable(boolean value);
}
