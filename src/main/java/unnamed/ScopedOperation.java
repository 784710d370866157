package unnamed;

/**
 * Operation bound to an {@link OperationScope}.
 */
public final class ScopedOperation extends OperationBase {
    public final OperationScope scope;

    public ScopedOperation(OperationScope scope) {
        super();
        this.scope = scope;
    }
}
