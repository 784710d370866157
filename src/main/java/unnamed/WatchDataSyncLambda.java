/*
 * Coroutine body that answers a message from a paired wearable node. It packs the app version name
 * and the logged-in user, serialized to JSON with Gson, into a DataMap. It then sends the
 * DataMap's bytes back to the sending node on the request's own path. It runs to the end without
 * suspending and returns Unit.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.wearable.DataMap;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import com.evsaro.baseapp.watch.WatchDataService;
import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WatchDataSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WatchDataService watchDataService;
    public final MessageEvent wearRequest;

    public WatchDataSyncLambda(WatchDataService service, MessageEvent request, Continuation continuation) {
        super(2, continuation);
        this.watchDataService = service;
        this.wearRequest = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance carrying the same service and request; the scope argument
        // is not stored.
        return new WatchDataSyncLambda(watchDataService, wearRequest, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((WatchDataSyncLambda) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before anything is read or sent.
        ResultKt.throwOnFailure(result);
        WatchDataService watchDataService = this.watchDataService;
        UserPreferencesActions userPreferencesActions = watchDataService.userPreferencesActions;
        // userPreferencesActions is a late-initialized property of the service. Reading it before
        // it is set throws UninitializedPropertyAccessException instead of carrying on with null.
        if (userPreferencesActions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPreferencesActions");
            throw null;
        }
        LogonModel loggedUser = userPreferencesActions.getUser();
        DataMap b = new DataMap();
        b.putString("data_app_version", watchDataService.getResources().getString(R.string.version_name));
        // With no logged-in user, the entry holds an empty string, so the "data_logged_user" key
        // is present in every reply.
        if (loggedUser == null) {
            b.putString("data_logged_user", new String());
        } else {
            b.putString("data_logged_user", new Gson().toJson(loggedUser));
        }
        MessageEvent event = (MessageEvent) this.wearRequest;
        // The reply reuses the source node id and path from the request, so it returns to the node
        // and path that asked. The Task that sendMessage returns is not awaited here, so this body
        // finishes before delivery.
        Wearable.getMessageClient(watchDataService).sendMessage(event.getSourceNodeId(), event.getPath(), b.toByteArray());
        return Unit.INSTANCE;
    }
}
