/*
 * Coroutine that answers a wearable message with the stored virtual card. It reads the card from
 * the service's virtual card controller and serializes it to JSON with Gson, or uses an empty
 * string when there is no card. It puts the result under the key data_virtual_card in a DataMap
 * and sends the map's bytes to the node that sent the request, on the same path. The body never
 * suspends, so invoke runs it to completion in one call.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.wearable.DataMap;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.evsaro.baseapp.watch.WatchDataService;
import com.evsaro.virtualcard.models.VirtualCard;
import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendVirtualCardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageEvent payload;
    public final WatchDataService service;

    public SendVirtualCardCoroutine(WatchDataService watchDataService, MessageEvent wearRequest, Continuation continuation) {
        super(2, continuation);
        this.service = watchDataService;
        this.payload = wearRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each continuation gets its own instance carrying the same service and request.
        return new SendVirtualCardCoroutine(this.service, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SendVirtualCardCoroutine sendVirtualCard = (SendVirtualCardCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        sendVirtualCard.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WatchDataService watchDataService = this.service;
        // The controller is a late-initialized field; reading it before it is set throws instead
        // of sending anything.
        ProfileRepository profileRepository = watchDataService.virtualCardController;
        if (profileRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("virtualCardController");
            throw null;
        }
        // The controller is cast to VirtualCardRepository to fetch the card, which may be null.
        VirtualCard card = ((VirtualCardRepository) profileRepository).getVirtualCard();
        String json;
        if (card != null) {
            json = new Gson().toJson(card);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        } else {
            // With no card an empty string is still sent, so the request gets a reply either way.
            json = "";
        }
        DataMap dataMapBuilder = new DataMap();
        dataMapBuilder.putString("data_virtual_card", json);
        // Sent to the asking node on the request's path.
        Wearable.getMessageClient(watchDataService).sendMessage(((MessageEvent) this.payload).getSourceNodeId(), ((MessageEvent) this.payload).getPath(), dataMapBuilder.toByteArray());
        return Unit.INSTANCE;
    }
}
