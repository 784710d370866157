/*
 * Coroutine body for MainViewModel that copies the stored top-up items into the items state. When
 * the popup_active preference is true, it also publishes the first stored popup to the
 * selected-card state if that popup is marked to show again. invoke builds a fresh instance
 * through create and runs invokeSuspend once. The body calls no suspending functions and returns
 * Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.util.Log;

import com.evsaro.baseapp.ui.virtual.main.MainViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PopupCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public PopupCheckLambda(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PopupCheckLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for each call, so no state carries over between runs.
        PopupCheckLambda popupCheckLambda = (PopupCheckLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is not used, and invoke always returns Unit.
        popupCheckLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StartPopUpResult startPopUpResult;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before any database access.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        List items = ((TopUpRepository) mainViewModel.getDatabase()).getDao().getAll();
        // An empty item list leaves the current state value in place rather than clearing it.
        if (!items.isEmpty()) {
            // Replace the state value with a compare-and-set retry loop
            MutableStateFlow itemsState;
            Object value;
            do {
                itemsState = mainViewModel.getItemsState();
                value = itemsState.getValue();
            } while (!itemsState.compareAndSet(value, items));
        }
        TopUpRepository topUpRepository = (TopUpRepository) mainViewModel.getDatabase();
        CityCodeStore cityCodeStore = topUpRepository.getPreferences();
        // The flag is read twice, once for the log line and once for the decision. Both reads
        // default to false when the key is absent.
        Log.e("PopupApp", "getPopupWhenActive:  " + cityCodeStore.preferences.getBoolean("popup_active", false));
        if (cityCodeStore.preferences.getBoolean("popup_active", false)) {
            List popups = topUpRepository.getPopupDao().getAll();
            // Only the first popup row is checked. If that row has showAgain false, nothing is
            // published, even if later rows would qualify.
            if (!popups.isEmpty() && (startPopUpResult = (StartPopUpResult) CollectionsKt.first(popups)).showAgain) {
                mainViewModel.getSelectedCardState().setValue(startPopUpResult);
            }
        }
        return Unit.INSTANCE;
    }
}
