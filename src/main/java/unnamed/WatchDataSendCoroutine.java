/*
 * Coroutine body that forwards a wearable event to the watch client. create copies service, config
 * and event into a fresh instance for the new continuation, and invoke builds that instance and
 * runs it straight through. invokeSuspend sends the event's d and b fields with config.d() through
 * the service's client and finishes without suspending.
 */
package unnamed;

import com.evsaro.baseapp.watch.WatchDataService;
import com.google.android.gms.wearable.internal.zzgp;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WatchDataSendCoroutine extends a14 implements Function2 {
    public final DataMapBuilder config;
    public final WatchDataService service;
    public final WearRequest event;

    public WatchDataSendCoroutine(WatchDataService service, DataMapBuilder config, WearRequest event, Continuation continuation) {
        // Arity 2 matches Function2, which takes a CoroutineScope and a continuation.
        super(2, continuation);
        this.service = service;
        this.event = event;
        this.config = config;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WearRequest event = this.event;
        DataMapBuilder config = this.config;
        return new WatchDataSendCoroutine(this.service, config, event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the scope and obj2 the continuation; create does not keep the scope.
        WatchDataSendCoroutine coroutine = (WatchDataSendCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        xa4 unit = xa4.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        de0 suspended = de0.COROUTINE_SUSPENDED;
        CommonUtils3.throwIfFailed(obj);
        int defaultState = WatchDataService.DEFAULT_STATE;
        d75 client = this.service.getWatchData();
        // The event is cast to zzgp, so any other WearRequest implementation fails here with
        // ClassCastException.
        zzgp receivedEvent = (zzgp) this.event;
        client.c(receivedEvent.d, receivedEvent.b, this.config.d());
        return xa4.a;
    }
}
