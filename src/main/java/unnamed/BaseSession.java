package unnamed;

/**
 * The base of a session type (AbstractSessionBase extends it); it declares no members.
 */
public abstract class BaseSession {
}
