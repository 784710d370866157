/*
 * Key that compares its object by reference identity and its tag by value. The hash is 31 times
 * the object's identityHashCode plus the tag's hash, and describe prints the tag, an at sign and
 * that identity hash.
 */
package unnamed;

public final class IdentityStringKey {
  public final Object identityObject;
  public final String tag;

  public IdentityStringKey(Object object, String tag) {
    this.identityObject = object;
    this.tag = tag;
  }

  public final String describe() {
    return tag + '@' + System.identityHashCode(identityObject);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (!(o instanceof IdentityStringKey)) return false;

    IdentityStringKey other = (IdentityStringKey) o;

    // Two distinct objects that are equal by equals still give different keys.
    if (identityObject != other.identityObject) return false;

    return tag.equals(other.tag);
  }

  @Override
  public final int hashCode() {
    int result = System.identityHashCode(identityObject);
    result = 31 * result + tag.hashCode();
    return result;
  }
}
