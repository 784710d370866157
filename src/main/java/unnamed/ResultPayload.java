package unnamed;

/**
 * A delivered result, as {@link ResultListener} and {@link ResultListener2} receive it.
 */
public class ResultPayload {
}
