/*
 * Resumption frame for UserNotHaveVirtualCardViewModel.loadCard, holding its state across
 * suspensions.
 */
package unnamed;

import com.evsaro.baseapp.ui.cards.UserNotHaveVirtualCardViewModel;

import kotlin.coroutines.Continuation;

public final class VirtualCardCheckContinuation extends ContinuationFrame {
    public Object data;
    public int label;
    public final UserNotHaveVirtualCardViewModel viewModel;
    public UserNotHaveVirtualCardViewModel tempService;

    public VirtualCardCheckContinuation(UserNotHaveVirtualCardViewModel userNotHaveVirtualCardViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = userNotHaveVirtualCardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Setting the sign bit tells loadCard that this frame is being resumed, so it reuses the
        // frame and continues from the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return UserNotHaveVirtualCardViewModel.loadCard(this.viewModel, this);
    }
}
