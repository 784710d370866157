/*
 * Declares an abstract a0 subtype that carries the RandomAccess marker and qw2.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends a0 implements RandomAccess, qw2 {
}
