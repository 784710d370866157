/*
 * Continuation state for the suspending fetchDepartureTimes call. It holds the view model, the
 * last resumed result and a label. On resume it re-enters that function with itself as the
 * continuation, so the work continues from the saved label.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesViewModel;

import kotlin.coroutines.Continuation;

public final class DepartureTimesContinuation extends BaseContinuation {
    public DepartureTimesViewModel viewModel;
    public Object result;
    public int label;
    public final DepartureTimesViewModel util;

    public DepartureTimesContinuation(DepartureTimesViewModel departureTimesViewModel, Continuation completion) {
        super(completion);
        this.util = departureTimesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DepartureTimesViewModel.fetchDepartureTimes(util, null, null, null, (Continuation) this);
    }

}
