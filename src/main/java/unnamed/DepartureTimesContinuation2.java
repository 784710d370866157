/*
 * Continuation state for a suspending DepartureTimesViewModel.emitCloseSignal call. On resume it
 * stores the result, sets the sign bit of label so the call can tell it is resuming, and re-enters
 * emitCloseSignal with itself.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesViewModel;

import kotlin.coroutines.Continuation;

public final class DepartureTimesContinuation2 extends ContinuationImpl {
    public DepartureTimesViewModel L$0;
    public Object result;
    public int label;
    public final DepartureTimesViewModel model;

    public DepartureTimesContinuation2(DepartureTimesViewModel departureTimesViewModel, Continuation continuation) {
        super(continuation);
        this.model = departureTimesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DepartureTimesViewModel.emitCloseSignal(this.model, this);
    }
}
