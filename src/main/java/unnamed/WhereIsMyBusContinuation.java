/*
 * Continuation for WhereIsMyBusViewModel.loadRouteStations. On resumption it stores the result,
 * sets the sign bit of label and calls loadRouteStations again with itself and null.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel;

import kotlin.coroutines.Continuation;

public final class WhereIsMyBusContinuation
extends ContinuationBase {
    public WhereIsMyBusViewModel savedViewModel;
    public Object result;
    public int label;
    public final WhereIsMyBusViewModel viewModel;

    public WhereIsMyBusContinuation(WhereIsMyBusViewModel whereIsMyBusViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = whereIsMyBusViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing Integer.MIN_VALUE sets only the top bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return WhereIsMyBusViewModel.loadRouteStations(this.viewModel, null, this);
    }
}
