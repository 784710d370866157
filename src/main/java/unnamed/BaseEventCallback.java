package unnamed;

/**
 * The base of the event callbacks (ExtendedListener and ScreenListener extend it); it declares no methods.
 */
public interface BaseEventCallback {
}
