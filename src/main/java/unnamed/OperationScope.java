package unnamed;

/**
 * The scope that a {@link ScopedOperation} is bound to.
 */
public class OperationScope {
}
