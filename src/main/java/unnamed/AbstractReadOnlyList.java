/*
 * Abstract base combining BaseCollection with RandomAccess and MappedCollectionMarker, adding no
 * members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractReadOnlyList
extends BaseCollection
implements RandomAccess, MappedCollectionMarker {
}
