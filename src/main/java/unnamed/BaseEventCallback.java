package unnamed;

/**
 * The base of an event callback (ExtendedListener extends it); it declares no methods.
 */
public interface BaseEventCallback {
}
