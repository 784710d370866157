/*
 * Declares no members of its own; it only extends BaseEventCallback.
 */
package unnamed;

public interface ScreenListener extends BaseEventCallback {
}
