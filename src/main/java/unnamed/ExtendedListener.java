/*
 * Subtype of BaseEventCallback that adds no members of its own.
 */
package unnamed;

public interface ExtendedListener extends BaseEventCallback {
}
