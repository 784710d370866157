/*
 * Holds the suspended state of CardApplicationViewModel.requestCards. On resumption it stores the
 * delivered value and calls requestCards again with itself, so that function can pick up from the
 * step saved in state.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel;

import kotlin.coroutines.Continuation;

public final class CardApplicationContinuation extends ContinuationImpl {
    public final CardApplicationViewModel model;
    public CardApplicationViewModel viewModel;
    public int state;
    public Object result;

    public CardApplicationContinuation(CardApplicationViewModel cardApplicationViewModel, Continuation continuation) {
        super(continuation);
        this.model = cardApplicationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return CardApplicationViewModel.requestCards(this.model, this);
    }
}
