package unnamed;

/**
 * Result of a card's visa check; {@link VisaCheckFailed} is the failure that carries the server's
 * message.
 */
public abstract class VisaCheckResult {
}
