/*
 * A coroutine body tied to one MainViewModel that reloads the menu list and, when enabled, the
 * start popup. create builds a fresh instance for each new continuation, invoke runs that instance
 * straight through and always returns Unit, and invokeSuspend does all the work without
 * suspending. It swaps the menus flow to the list from applicationMenusDao. If the "popup_active"
 * preference is true and the first stored popup has showAgain set, it also swaps the popups flow
 * to that popup.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.main.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Menu durumu update
public final class PopupStateUpdater extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;

    public PopupStateUpdater(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PopupStateUpdater(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((PopupStateUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to CommonUtils3.throwIfFailed before any DAO call is made.
        CommonUtils3.throwIfFailed(result);
        ArrayList<ApplicationMenu> newList = viewModel.applicationMenusDao.getAll();
        StateFlow menus;
        Object current;
        // Retries until compareAndSet succeeds, so a write from elsewhere between the read and the
        // swap just causes another pass; the new list always wins.
        do {
            menus = viewModel.menus;
            Object pr;
            current = pr = menus.getValue();
            List list = (List) pr;
        } while (!menus.compareAndSet(current, newList));

        if (viewModel.menuDao.preferences.getBoolean("popup_active", false)) {
            ArrayList<StartPopUpResult> popups = viewModel.popupDao.getAll();
            // Only the first stored popup is checked; an empty list, or showAgain false on that
            // entry, leaves the popups flow as it was.
            if (!popups.isEmpty()) {
                StartPopUpResult popup = popups.get(0);
                if (popup.showAgain) {
                    StateFlow popupState;
                    Object currentPopup;
                    do {
                        popupState = viewModel.popups;
                        currentPopup = popupState.getValue();
                        StartPopUpResult startPopUpResult = (StartPopUpResult) currentPopup;
                    } while (!popupState.compareAndSet(currentPopup, popup));
                    return Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
