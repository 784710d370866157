/*
 * Suspension frame for TransitDataRepository.loadFavorites, holding its label and saved locals
 * between resumes.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {
    public ArrayList items;
    public int label;
    public final TransitDataRepository owner;
    public Object result;
    public Object state;

    public SuspendContinuation(TransitDataRepository repo, Continuation continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        TransitDataRepository repository = this.owner;
        // Sets the top bit of label and keeps the lower bits, then re-enters loadFavorites with
        // this same frame and the resumed state.
        this.label |= 0x80000000;
        return repository.loadFavorites(this);
    }
}
