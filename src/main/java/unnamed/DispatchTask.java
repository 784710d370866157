/*
 * Runnable whose behaviour is picked by kind, an int fixed at construction. Kind 4 treats target
 * as a WatchDataService and payload as a wearable MessageEvent. It parses the event data into a
 * DataMap, routes by message path and request key, and launches the matching job as a coroutine.
 * Each coroutine runs on a new scope built from the IO or Main dispatcher plus the service's
 * exception handler. Kinds 7 and 9 turn an unexpected android Message into an AssertionError
 * carrying its what code. Kind 8 rethrows the Exception payload wrapped in a RuntimeException, and
 * every other kind returns without doing anything.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import android.os.Message;

import com.evsaro.baseapp.watch.WatchDataService;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class DispatchTask implements Runnable {

    public final Object target;

    /**
     * Not final, unlike target and kind, though run only reads it.
     */
    public Object payload;

    public final int kind;

    /**
     * Takes kind first. The second constructor takes the same three values with payload first and
     * kind last.
     */
    public DispatchTask(int i, Object obj, Object obj1) {
        kind = i;
        target = obj;
        payload = obj1;
    }

    @Override
    public final void run() {
        int kind2;
        kind2 = kind;
        int count = 0;
        switch (kind2) {
            case 4: {
                WatchDataService watchDataService = (WatchDataService) target;
                MessageEvent messageEvent = (MessageEvent) payload;
                // Calling getClass only forces a NullPointerException if the service is null.
                watchDataService.getClass();
                Intrinsics.checkNotNullParameter(messageEvent, "messageEvent");
                DataMap datamap;
                // A payload that cannot be parsed is logged and becomes null, so the message is
                // dropped with no reply.
                try {
                    byte[] abyte0 = messageEvent.getData();
                    datamap = DataMap.fromByteArray(abyte0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    datamap = null;
                }
                if (datamap != null) {
                    String path = messageEvent.getPath();
                    // The switch narrows by the path's hash, and each case then compares the full
                    // string. A different path sharing a hash falls through to break.
                    int hashCode = path.hashCode();
                    LoggingExceptionHandler exceptionHandler = watchDataService.exceptionHandler;
                    switch (hashCode) {
                        case 279924166: {
                            // Needs both this path and the selected-city key. Otherwise nothing is
                            // launched.
                            if (!path.equals("/smart_card_watch_app_info")
                                    || !datamap.containsKey("get_data_station_selected_city")) {
                                break;
                            }
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new WatchCitySyncJob(watchDataService, messageEvent).start(continuation));
                            break;
                        }
                        case 430744441: {
                            if (!path.equals("/smart_card_watch_stations")) {
                                break;
                            }
                            datamap.getString("data_user_agent");
                            // get_stations is checked first. The remaining-time key is considered
                            // only when get_stations is absent, and a null string under that key
                            // launches nothing.
                            if (datamap.containsKey("get_stations")) {
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StationsSyncJobKt.syncStations(watchDataService, messageEvent, continuation));
                                break;
                            }
                            if (datamap.containsKey("get_data_station_remaining_time")) {
                                String s1 = datamap.getString("get_data_station_remaining_time");
                                if (s1 != null) {
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RemainingTimesFetcherKt.getRemainingTimes(watchDataService, s1, messageEvent, continuation));
                                }
                            }
                            break;
                        }
                        case 896516206: {
                            // Unlike most jobs here, the logged-user job runs on the Main
                            // dispatcher.
                            if (!path.equals("/smart_card_watch_logged_user") || !datamap.containsKey("get_logged_user")) {
                                break;
                            }
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchDataSyncLambda(watchDataService, messageEvent, null));
                            break;
                        }
                        case 2068798052:
                            if (path.equals("/smart_card_watch_data")) {
                                datamap.getString("data_user_agent");
                                // Keys are tried in a fixed order and the first present wins. A
                                // map with both get_virtual_card and get_user_cards only sends the
                                // virtual card.
                                if (datamap.containsKey("get_virtual_card_qr_text")) {
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResultSaveCoroutineKt.saveQrText(watchDataService, messageEvent, continuation));
                                    break;
                                }
                                if (datamap.containsKey("get_virtual_card")) {
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendVirtualCardCoroutine(watchDataService, messageEvent, null));
                                    break;
                                }
                                if (datamap.containsKey("get_user_cards")) {
                                    // A fresh DataMap for the reply is built here and handed to
                                    // the job.
                                    DataMap response = new DataMap();
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WatchUserCardsSyncLambdaKt.WatchUserCardsSyncLambda(watchDataService, response, messageEvent, continuation));
                                    break;
                                }
                                // No known request key: reply on the same path with an empty payload
                                byte[] abyte1 = new byte[0];
                                // Addressed to the node that sent the request.
                                Wearable.getMessageClient(watchDataService).sendMessage(messageEvent.getSourceNodeId(), path, abyte1);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }

            case 7: {
                // The AssertionError is not caught here and propagates to whatever runs the task.
                String s = "Unknown handler message received: " + ((Message) (payload)).what;
                throw new AssertionError(s);
            }

            case 8: {
                Exception exception = (Exception) payload;
                // Wraps the payload unchecked, keeping it as the cause.
                throw new RuntimeException(exception);
            }

            case 9: {
                String s = "Unhandled stats message." + ((Message) (payload)).what;
                throw new AssertionError(s);
            }

            default:
                // The wearable listener service's dispatches, the Firebase measurement future
                // callback and the coroutine dispatcher's worker loop that the shrinker had merged
                // in here are those libraries' own.
                return;
        }
    }

    @Override
    public final String toString() {
        // Every kind falls to default, so this is always Object's toString.
        switch (kind) {
            default:
                return super.toString();
        }
    }

    /**
     * Same fields as the first constructor but with payload first and kind last. Callers must
     * match the order of the overload they pick.
     */
    public DispatchTask(Object obj, Object obj1, int i) {
        kind = i;
        payload = obj;
        target = obj1;
    }
}
