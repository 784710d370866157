package unnamed;

/**
 * A response, as {@link ResultCallback2} receives it.
 */
public class Response2 {
}
