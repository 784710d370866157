package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Message;

import com.evsaro.baseapp.watch.WatchDataService;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zzcq;
import com.google.android.gms.internal.wearable.zzk;
import com.google.android.gms.internal.wearable.zzl;
import com.google.android.gms.internal.wearable.zzx;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.wearable.internal.zzbj;
import com.google.android.gms.wearable.internal.zzgp;
import com.google.android.gms.wearable.internal.zzhf;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * kind selects which job run performs and how target and payload are cast, so each caller must
 * pair kind with matching object types.
 */
public final class DispatchTask implements Runnable {

    public final Object target;

    public Object payload;

    public final int kind;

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
            case 0:
                ((ServiceHolder) target).holder.getClass();
                return;

            case 1: {
                zzbj listener = (zzbj) payload;
                ServiceHolder serviceHolder = (ServiceHolder) target;
                listener.X(serviceHolder.holder);
                zzbj serviceBase2 = (zzbj) payload;
                serviceBase2.X(serviceHolder.holder.inner);
                return;
            }

            case 2: {
                ServiceHolder serviceHolder = (ServiceHolder) target;
                DataHolder dataholder = ((zzhf) payload).b;
                int i = dataholder.e;
                try {
                    serviceHolder.holder.getClass();
                } catch (Throwable throwable) {
                    // The DataHolder is closed even when the call fails. A close failure is
                    // attached to the original as suppressed, via reflection, and any error in
                    // doing that is dropped before the rethrow.
                    try {
                        dataholder.close();
                    } catch (Throwable throwable1) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, throwable1);
                        } catch (Exception exception) {
                        }
                    }
                    throw throwable;
                }
                dataholder.close();
                return;
            }

            case 3: {
                DataHolder dataholder1 = (DataHolder) payload;
                int i = dataholder1.e;
                try {
                    ((ServiceHolder) target).holder.getClass();
                } finally {
                    // Closed whether or not the call throws.
                    dataholder1.close();
                }
                return;
            }

            case 4: {
                ServiceBase serviceBase = ((ServiceHolder) target).holder;
                zzgp messageEvent = (zzgp) payload;
                WatchDataService watchDataService = (WatchDataService) serviceBase;
                watchDataService.getClass();
                Intrinsics.checkNotNullParameter(messageEvent, "messageEvent");
                DataMapBuilder datamap;
                try {
                    byte[] abyte0 = messageEvent.c;
                    try {
                        // The message bytes are parsed into a data map. Any parse failure is
                        // logged and leaves datamap null, so the message is dropped with no reply.
                        zzx protoData = zzx.zzc(abyte0);
                        ArrayList list = new ArrayList<>();
                        datamap = zzl.zza(new zzk(protoData, list));
                    } catch (zzcq e) {
                        throw new IllegalArgumentException("Unable to convert data", e);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    datamap = null;
                }
                if (datamap != null) {
                    String path = messageEvent.b;
                    int hashCode = path.hashCode();
                    LoggingExceptionHandler exceptionHandler = watchDataService.exceptionHandler;
                    // The path hash only narrows the choice; each case still compares the full
                    // path, so a hash match alone never launches a job.
                    switch (hashCode) {
                        case 279924166: {
                            if (!path.equals("/smart_card_watch_app_info")
                                    || !datamap.containsKey("get_data_station_selected_city")) {
                                break;
                            }
                            CoroutineLauncher.launch(CoroutineDispatchers.createScope(DispatcherSet.background.plus(exceptionHandler)), null, 0, new WatchCitySyncJob(watchDataService, messageEvent, null), 3);
                            break;
                        }
                        case 430744441: {
                            if (!path.equals("/smart_card_watch_stations")) {
                                break;
                            }
                            datamap.getString("data_user_agent");
                            // get_stations wins over get_data_station_remaining_time when both
                            // keys are present.
                            if (datamap.containsKey("get_stations")) {
                                CoroutineLauncher.launch(CoroutineDispatchers.createScope(DispatcherSet.background.plus(exceptionHandler)), null, 0, new StationsSyncJob(watchDataService, messageEvent, null), 3);
                                break;
                            }
                            if (datamap.containsKey("get_data_station_remaining_time")) {
                                String s1 = datamap.getString("get_data_station_remaining_time");
                                // A remaining-time request whose value is null is ignored.
                                if (s1 != null) {
                                    CoroutineLauncher.launch(CoroutineDispatchers.createScope(DispatcherSet.background.plus(exceptionHandler)), null, 0, new RemainingTimesFetcher(watchDataService, s1, messageEvent, null), 3);
                                }
                            }
                            break;
                        }
                        case 896516206: {
                            if (!path.equals("/smart_card_watch_logged_user") || !datamap.containsKey("get_logged_user")) {
                                break;
                            }
                            DispatcherHolder dispatcherHolder = DispatcherSet.primary;
                            // Logged-user and virtual-card requests run on the main dispatcher and
                            // the others on the background one. All of them use the service's
                            // exception handler.
                            CoroutineLauncher.launch(CoroutineDispatchers.createScope(MainDispatcherSet.dispatcher.plus(exceptionHandler)), null, 0, new WatchDataSyncLambda(watchDataService, messageEvent, null), 3);
                            break;
                        }
                        case 2068798052:
                            if (path.equals("/smart_card_watch_data")) {
                                datamap.getString("data_user_agent");
                                // Keys are checked in order and only the first match runs: QR
                                // text, then virtual card, then user cards.
                                if (datamap.containsKey("get_virtual_card_qr_text")) {
                                    CoroutineLauncher.launch(CoroutineDispatchers.createScope(DispatcherSet.background.plus(exceptionHandler)), null, 0, new ResultSaveCoroutine(watchDataService, messageEvent, null), 3);
                                    break;
                                }
                                if (datamap.containsKey("get_virtual_card")) {
                                    DispatcherHolder dispatcherHolder = DispatcherSet.primary;
                                    CoroutineLauncher.launch(CoroutineDispatchers.createScope(MainDispatcherSet.dispatcher.plus(exceptionHandler)), null, 0, new SendVirtualCardCoroutine(watchDataService, messageEvent, null), 3);
                                    break;
                                }
                                if (datamap.containsKey("get_user_cards")) {
                                    DataMapBuilder response = new DataMapBuilder();
                                    CoroutineLauncher.launch(CoroutineDispatchers.createScope(DispatcherSet.background.plus(exceptionHandler)), null, 0, new WatchUserCardsSyncLambda(watchDataService, response, messageEvent, null), 3);
                                    break;
                                }
                                // No known request key: reply on the same path with an empty payload
                                MessageSender messageSender = watchDataService.getMessageSender();
                                byte[] abyte1 = new byte[0];
                                messageSender.send(messageEvent.d, path, abyte1);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }

            case 5: {
                Object future = payload;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // A failed future reports the cause inside the ExecutionException, not the
                    // wrapper. RuntimeException and Error are reported as they are.
                    ColorUtils.getResult((Future) future);
                } catch (ExecutionException e) {
                    ((FutureListener) target).onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    ((FutureListener) target).onFailure(e);
                    return;
                }
                FutureListener listener = (FutureListener) this.target;
                ((SoundState) listener.owner).verifyState();
                SoundState source = (SoundState) listener.owner;
                // inProgress is cleared before processNext so that the next queued item can start.
                source.inProgress = false;
                source.processNext();
                AppLogger log = ((SoundState) listener.owner).getLogger();
                String uri = ((zzmh) listener.request).a;
                log.traceLog.log("registerTriggerAsync ran. uri", uri);
                return;
            }

            case 6:
                CommonUtils.fail(payload);
                // Reached only if fail returns, and throwing null then raises
                // NullPointerException.
                throw null;

            case 7: {
                // A Message with an unhandled what is treated as a programming error.
                String s = "Unknown handler message received: " + ((Message) (payload)).what;
                throw new AssertionError(s);
            }

            case 8: {
                Exception exception = (Exception) payload;
                throw new RuntimeException(exception);
            }

            case 9: {
                String s = "Unhandled stats message." + ((Message) (payload)).what;
                throw new AssertionError(s);
            }

            case 10:
                ((ContinuationSink) target).resumeUndispatched((CoroutineDispatcher) payload);
                return;

            case 11:
                ((ContinuationSink) payload).resumeUndispatched((LooperDispatcher) target);
                return;

            default: {
                DispatchQueue dispatchQueue;
                CoroutineDispatcher dispatcher;
                // Runs queued tasks, handing back to the dispatcher after every 16 tasks
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable throwable2) {
                        // A throwing task goes to the coroutine exception handler so the rest of
                        // the queue still runs.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, throwable2);
                    }
                    dispatchQueue = (DispatchQueue) target;
                    AtomicIntegerFieldUpdater atomicintegerfieldupdater = DispatchQueue.fieldUpdater;
                    Runnable runnable = dispatchQueue.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    // The next task is kept in payload so that a re-dispatched run resumes with
                    // it.
                    payload = runnable;
                    // count is never reset, so from the 16th task on, the dispatcher is asked
                    // after every further task. If it needs no dispatch, the loop keeps going on
                    // this thread.
                    if (++count < 16) {
                        continue;
                    }
                    dispatcher = dispatchQueue.dispatcher;
                    if (dispatcher.isDispatchNeeded(dispatchQueue)) {
                        break;
                    }
                }
                // Re-queues this same task on the dispatcher instead of running more tasks here.
                dispatcher.dispatch(dispatchQueue, this);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 5: {
                // The output lists the listener as its single value.
                ToStringBuilder builder = new ToStringBuilder(DispatchTask.class.getSimpleName(), 0);
                FutureListener listener = (FutureListener) this.target;
                ValueEntry entry = new ValueEntry((Object) null);
                ((ValueEntry) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = listener;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The argument order differs from the first constructor: payload comes first, target second
     * and kind last.
     */
    public DispatchTask(Object obj, Object obj1, int i) {
        kind = i;
        payload = obj;
        target = obj1;
    }
}
