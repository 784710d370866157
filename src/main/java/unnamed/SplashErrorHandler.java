/*
 * Whatever Throwable it gets, launches a coroutine in the view model's scope that runs
 * SplashDelayNavigator.navigate with the stored start time and callback, then returns Unit at
 * once.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import com.evsaro.baseapp.ui.common.splash.SplashViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashErrorHandler implements Function1<Throwable, Unit> {
    public final SplashViewModel viewModel;
    public final long startTime;
    public final Result3 callback;

    public SplashErrorHandler(SplashViewModel splashViewModel, long j, Result3 u) {
        this.viewModel = splashViewModel;
        this.startTime = j;
        this.callback = u;
    }

    @Override
    public final Unit invoke(Throwable th) {
        // The launch does not wait, and the work is cancelled along with the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SplashDelayNavigator(this.startTime, this.callback, this.viewModel).navigate(continuation));
        return Unit.INSTANCE;
    }
}
