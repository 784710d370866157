/*
 * Holds the suspended state of SplashViewModel.fetchUserDefinition. On resumption it records the
 * delivered value and calls that function again with itself, so it continues from the step saved
 * in state.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.splash.SplashViewModel;

import kotlin.coroutines.Continuation;

public final class SplashViewModelContinuation extends ContinuationImpl {
    public SplashViewModel viewModel;
    public LogonModel step;
    public final SplashViewModel model;
    public Object result;
    public int state;

    public SplashViewModelContinuation(SplashViewModel splashViewModel, Continuation continuation) {
        super(continuation);
        this.model = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return SplashViewModel.fetchUserDefinition(this.model, this);
    }
}
