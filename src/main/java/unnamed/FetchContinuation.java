/*
 * Resumes a suspended AuthRepository.fetch call. It stores the result it is resumed with and sets
 * the top bit of label, then calls fetch again with a null argument and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends SuspendContinuation {
    public Object result;

    public int label;

    public final AuthRepository repository;

    public FetchContinuation(AuthRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is the sign bit. OR-ing sets it and leaves the lower bits of label unchanged.
        this.label |= 0x80000000;
        return this.repository.fetch(null, this);
    }
}
