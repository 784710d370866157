package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.error.StatusException;

import kotlin.jvm.internal.Intrinsics;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.util.InternalErrorCodes;

/** Helpers of the Masterpass SDK's tasks. */
public final class HashUtils {

    private HashUtils() {
    }

    /**
     * Gives [error] the code of a failed call to the Masterpass service: [unreachable]'s code when the
     * exception carries no HTTP status (1105, the service was not reached), answering true; else the
     * status itself, answering false.
     */
    public static boolean applyErrorCode(InternalErrorCodes unreachable, InternalError error, StatusException e) {
        if (e.code == 1105) {
            error.setErrorCode(unreachable.getName());
            return true;
        }
        error.setErrorCode(String.valueOf(e.code));
        return false;
    }

    /**
     * The default view model factory of [fragment]'s activity ([message] names the value when it is
     * missing), which a fragment's activity-scoped view models are made with.
     */
    public static ViewModelProvider.Factory requireActivityFactory(Fragment fragment, String message) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, message);
        return factory;
    }

    /** The view model store of [fragment]'s activity ([message] names the value when it is missing). */
    public static ViewModelStore requireActivityViewModelStore(Fragment fragment, String message) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, message);
        return store;
    }
}
