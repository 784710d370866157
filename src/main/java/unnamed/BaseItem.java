package unnamed;

/**
 * The base of a listed item (DatedItem, the item an NFC read reports); it declares no members.
 */
public abstract class BaseItem {
}
