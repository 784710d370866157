/*
 * Base for an immutable sorted collection that keeps a backing map and, when given a comparator,
 * validates it through CollectionChecks during construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public class ImmutableSortedSetBase extends ImmutableCollectionBase implements Serializable {

  /**
   * Transient, so default Java serialization does not write it.
   */
  public final transient ImmutableMapBase backingSet;

  public ImmutableSortedSetBase(ImmutableHashMap backingSet, Comparator comparator) {
    this.backingSet = backingSet;
    if (comparator == null) {
      // Natural ordering: the shared defaults are only read.
      int flags = ImmutableSetDefaults.DEFAULT_FLAGS;
      Object[] emptyArray = EmptyArrayHolder.EMPTY_ARRAY;
    } else {
      CollectionChecks.checkComparator(comparator);
    }
  }
}
