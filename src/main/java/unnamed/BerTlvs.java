/*
 * Wraps the tlvs list as a value object whose equality, hash code and string form are all taken
 * from that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BerTlvs {
  public final List tlvs;

  public BerTlvs(ArrayList tlvs) {
    this.tlvs = tlvs;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    BerTlvs other = (BerTlvs) o;
    // Equal only when both lists are null, or when the lists hold equal elements in the same
    // order.
    return (tlvs != null ? tlvs.equals(other.tlvs) : other.tlvs == null);
  }

  @Override
  public final int hashCode() {
    return (tlvs != null ? tlvs.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "BerTlvs{tlvs=" + tlvs + "}";
  }
}
