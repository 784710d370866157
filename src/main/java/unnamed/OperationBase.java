package unnamed;

/**
 * Base of the operations; {@link ScopedOperation} is one bound to an {@link OperationScope}.
 */
public abstract class OperationBase {
}
