package unnamed;

/**
 * Builds its superclass from two fixed values and takes no arguments.
 */
public final class ContinuationWrapper3 extends kotlin.coroutines.b_2 {
    public ContinuationWrapper3() {
        super(kotlin.coroutines.e.a, ContinuationWrapperCast.INSTANCE);
    }
}
