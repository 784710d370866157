package unnamed;

/**
 * The status a DatedItem carries; it declares no members.
 */
public final class ItemStatus {
}
