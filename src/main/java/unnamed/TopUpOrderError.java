package unnamed;

/**
 * Error of a top-up order; {@link StartTopUpOrderError} is the one raised when starting the order
 * fails, with its message.
 */
public abstract class TopUpOrderError {
}
