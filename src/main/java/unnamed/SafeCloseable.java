/*
 * Marker interface that adds no members to Closeable, so implementers supply close.
 */
package unnamed;

import java.io.Closeable;

public interface SafeCloseable extends Closeable {
}
