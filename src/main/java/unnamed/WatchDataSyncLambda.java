package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import com.evsaro.baseapp.watch.WatchDataService;
import com.google.android.gms.wearable.internal.zzgp;
import com.google.gson.Gson;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the app version and the logged-in user, as JSON, to the watch in answer to wearRequest.
 */
public final class WatchDataSyncLambda extends SuspendLambda implements Function2 {
    public final WatchDataService watchDataService;
    public final WearRequest wearRequest;

    public WatchDataSyncLambda(WatchDataService service, WearRequest request, Continuation continuation) {
        super(2, continuation);
        this.watchDataService = service;
        this.wearRequest = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WatchDataSyncLambda(watchDataService, wearRequest, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // invoke builds a fresh copy through create and runs it immediately.
        return ((WatchDataSyncLambda) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineStatus coroutineStatus = CoroutineStatus.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any work is done.
        CommonUtils.throwIfFailed(result);
        WatchDataService watchDataService = this.watchDataService;
        UserPreferencesActions userPreferencesActions = watchDataService.userPreferencesActions;
        if (userPreferencesActions == null) {
            // userPreferencesActions must be set before this runs. Otherwise this throws.
            Intrinsics.throwUninitializedPropertyAccessException("userPreferencesActions");
            throw null;
        }
        LoggedUser loggedUser = ((UserPreferencesActionsImpl) userPreferencesActions).getUser();
        DataMapBuilder b = new DataMapBuilder();
        b.put("data_app_version", watchDataService.getResources().getString(R.string.version_name));
        if (loggedUser == null) {
            // With no user logged in an empty string is sent, so the key is always present.
            b.put("data_logged_user", new String());
        } else {
            b.put("data_logged_user", new Gson().toJson(loggedUser));
        }
        WatchMessenger watchData = watchDataService.getWatchData();
        zzgp event = (zzgp) this.wearRequest;
        // The payload is the serialized data map.
        watchData.send(event.d, event.b, b.toBytes());
        return UnitValue.INSTANCE;
    }
}
