package unnamed;

/**
 * A marker type (MarkerInterface extends it); it declares no members.
 */
public interface MarkerBase {
}
