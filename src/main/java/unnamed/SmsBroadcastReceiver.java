package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.evsaro.baseapp.data.models.greenpay.GreenPayPopUpMessage;
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.gson.Gson;

/**
 * One receiver type serves several unrelated broadcasts. Each kind casts target to a different
 * class, so kind and target type must be paired correctly at construction.
 */
public final class SmsBroadcastReceiver extends BroadcastReceiver {

    // Selects which of the receiver behaviours onReceive runs
    public int kind;

    /**
     * Kind 5 sets this to null after unregistering, so later broadcasts to that receiver do
     * nothing.
     */
    public Object target;

    public SmsBroadcastReceiver(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * The third int is not stored, so this behaves exactly like the two-argument constructor.
     */
    public SmsBroadcastReceiver(final Object target, final int kind, final int ignored) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public SmsBroadcastReceiver(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * A HandlerHolder always gets kind 6, the battery-change branch.
     */
    public SmsBroadcastReceiver(final HandlerHolder handlerHolder) {
        this(handlerHolder, 6);
    }

    /**
     * This listens for connectivity changes on the ServiceHolder's context. The matching
     * unregister happens in kind 5 once the holder reports ready.
     */
    public final void register() {
        if (!Log.isLoggable("FirebaseMessaging", 3) && Build.VERSION.SDK_INT == 23) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((ServiceHolder) this.target).getContext().registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.kind) {
            // Although written first, this branch runs only for kinds with no case below. It
            // expects a NetworkStateHolder target.
            default: {
                if (intent != null) {
                    final String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        if (intent.hasExtra("state")) {
                            NetworkStateHolder networkStateHolder = (NetworkStateHolder) this.target;
                            // Airplane state travels as arg1 of message 10: 1 means on, 0 means
                            // off. An intent without the extra sends nothing rather than reporting
                            // off.
                            int airplaneModeOn = intent.getBooleanExtra("state", false) ? 1 : 0;
                            Handler handler = networkStateHolder.handler;
                            handler.sendMessage(handler.obtainMessage(10, airplaneModeOn, 0));
                        }
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                        StringBuilder builder = LogBuilders.builder;
                        NetworkStateHolder networkStateHolder = (NetworkStateHolder) this.target;
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                        Handler handler = networkStateHolder.handler;
                        // Message 9 carries the active NetworkInfo, which is null when no network
                        // is active.
                        handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo));
                    }
                }
                break;
            } // default
            case 0: {
                // A null intent gives a null action, which matches nothing, so the branch ends
                // quietly.
                final String action = intent == null ? null : intent.getAction();

                if (Intrinsics.areEqual(action, "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
                    final Bundle extras = intent.getExtras();

                    Status status;
                    if (extras != null) {
                        status = (Status) ParseExtras.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
                    } else {
                        status = null;
                    }

                    Integer statusCode = null;
                    if (status != null) {
                        statusCode = status.b;
                    }

                    // In Play services, code 0 is SUCCESS and 15 is TIMEOUT. Only success carries
                    // a consent intent worth launching.
                    if (statusCode != null && statusCode.intValue() == 0) {
                        // The user's answer comes back to the fragment's onActivityResult under
                        // request code 152615.
                        Intent messageIntent = (Intent) ParseExtras.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
                        if (messageIntent != null) {
                            final SmsConsentListener listener = (SmsConsentListener) this.target;
                            if (listener != null) {
                                final SmsListenerHolder holder = (SmsListenerHolder) listener;
                                // holder.kind picks the fragment type: 0 means
                                // SmsRetrieverFragment, and any other value means OtpFragment.
                                switch (holder.kind) {
                                    default: {
                                        // If no activity can handle the consent intent, the error
                                        // is swallowed so the receiver does not crash.
                                        try {
                                            ((OtpFragment) holder.fragment).startActivityForResult(messageIntent, 152615);
                                        } catch (ActivityNotFoundException e) {
                                            System.out.println();
                                        }
                                        break;
                                    } // default
                                    case 0: {
                                        try {
                                            ((SmsRetrieverFragment) holder.fragment).startActivityForResult(messageIntent, 152615);
                                        } catch (ActivityNotFoundException e) {
                                            System.out.println();
                                        }
                                        break;
                                    } // 0
                                } // holder.kind
                            }
                        }
                    } else if (statusCode != null && statusCode.intValue() == 15) {
                        SmsConsentListener otpListener = (SmsConsentListener) this.target;
                        if (otpListener != null) {

                            switch (((SmsListenerHolder) otpListener).kind) {
                                case 0: {
                                    System.out.println();
                                    break;
                                } // 0
                                default: {
                                    System.out.println();
                                    break;
                                }
                            }// otpListener kind

                        }
                    }
                }

                break;
            }
            case 1: {
                String stringExtra = "green_pay_success";
                // Unlike the other branches, a null intent throws here instead of being ignored.
                Intrinsics.checkNotNullParameter(intent, "intent");
                final String serviceMessageS = intent.getStringExtra(stringExtra);
                // Gson returns null for a null or empty string, so a missing extra shows no
                // dialog.
                GreenPayPopUpMessage popUpMessage = new Gson().fromJson(serviceMessageS, GreenPayPopUpMessage.class);
                if (popUpMessage != null) {
                    ActivityHolder activityHolder = (ActivityHolder) this.target;
                    if (activityHolder != null) {
                        final BaseActivity baseActivity = activityHolder.activity;
                        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                        BaseActivity.showSuccessDialog(baseActivity, popUpMessage.title, popUpMessage.message);
                    }
                }

                break;
            }
            case 2: {

                // Only the exact value "payment_success" triggers the callback. A null intent or
                // any other status is ignored.
                if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("payment_status") : null, "payment_success")) {
                    ((PhysicalCardDetailActivity) this.target).onPaymentSuccess();
                }

                break;
            }
            case 3: {
                final Dispatcher dispatcher2 = (Dispatcher) this.target;
                dispatcher2.getClass();
                // The work runs on the dispatcher's executor, not on the receiver's thread.
                final DispatchTask dispatchTask = new DispatchTask(dispatcher2, 2);
                Dispatcher.executor.execute(dispatchTask);
                break;
            }
            case 4: {
                // Each rejected input is logged as an error and ends handling. Only
                // TRIGGERS_AVAILABLE gets past these checks.
                if (intent == null) {
                    final ServiceLogger logger = ((ComponentHolder) this.target).logger;
                    ComponentHolder.requireNonNull(logger);
                    logger.errorLogger.log("App receiver called with null intent");
                    break;
                }
                final String action2 = intent.getAction();
                if (action2 == null) {
                    final ServiceLogger logger2 = ((ComponentHolder) this.target).logger;
                    ComponentHolder.requireNonNull(logger2);
                    logger2.errorLogger.log("App receiver called with null action");
                    break;
                }
                if (!action2.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    final ServiceLogger logger3 = ((ComponentHolder) this.target).logger;
                    ComponentHolder.requireNonNull(logger3);
                    logger3.errorLogger.log("App receiver called with unknown action");
                    break;
                }
                // Triggers are handled only when both this check and the config flag pass.
                // Otherwise the broadcast is dropped without logging.
                if (zzpg.zza()) {
                    final ComponentHolder serviceContainer = (ComponentHolder) this.target;
                    if (serviceContainer.config.isEnabled(null, SharedDefaults.TRIGGER_FLAG)) {
                        final ServiceLogger logger4 = serviceContainer.logger;
                        ComponentHolder.requireNonNull(logger4);
                        logger4.infoLogger.log("App receiver notified triggers are available");
                        final JobHolder jobHolder = serviceContainer.jobHolder;
                        ComponentHolder.requireNonNull(jobHolder);
                        final CleanupRunnable cleanupRunnable = new CleanupRunnable(serviceContainer, 12);
                        jobHolder.execute(cleanupRunnable);
                        break;
                    }
                    break;
                }
                break;
            }
            case 5: {
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                // A null target means this receiver already fired and unregistered.
                if (serviceHolder != null && serviceHolder.isReady()) {
                    if (!Log.isLoggable("FirebaseMessaging", 3) && Build.VERSION.SDK_INT == 23) {
                        Log.isLoggable("FirebaseMessaging", 3);
                    }

                    // unregisterReceiver still reads target, so target is cleared only after it.
                    ServiceHolder serviceHolder1 = (ServiceHolder) this.target;
                    // A delay of 0 seconds schedules the task to run immediately.
                    serviceHolder1.scheduler.enqueueTaskWithDelaySeconds(serviceHolder1, 0L);

                    ((ServiceHolder) this.target).getContext().unregisterReceiver(this);
                    serviceHolder = null;
                    this.target = serviceHolder;
                }
                break;
            }
            case 6: {
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    boolean b = false;

                    // A missing plugged extra reads as -1. Any value of 0 or less counts as
                    // unplugged, so b is true when running on battery.
                    if (intent.getIntExtra("plugged", -1) <= 0) {
                        b = true;
                    }

                    ((HandlerHolder) this.target).handler.post(new ReceiverTask(2, this, b));
                }
                break;
            }
        }
    }
}
