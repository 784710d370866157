package unnamed;

import com.evsaro.baseapp.ui.common.splash.SplashViewModel;

public final class SplashErrorHandler extends FunctionLambda implements SuspendFunction1 {
    public final SplashViewModel viewModel;
    public final long startTime;
    public final Result3 callback;

    public SplashErrorHandler(SplashViewModel splashViewModel, long j, Result3 u) {
        super(1);
        this.viewModel = splashViewModel;
        this.startTime = j;
        this.callback = u;
    }

    @Override
    public final Object invoke(Object obj) {
        // The throwable itself is ignored. Any error still launches the delayed navigation in
        // viewModelScope, using the original start time.
        Throwable th = (Throwable) obj;
        BuildersKt.launch(ExtensionUtils.viewModelScope(this.viewModel), null, 0, new SplashDelayNavigator(this.startTime, this.callback, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
