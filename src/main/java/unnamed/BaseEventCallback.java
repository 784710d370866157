package unnamed;

/**
 * Base of the event callbacks; {@link ScreenListener} extends it and adds nothing.
 */
public interface BaseEventCallback {
}
