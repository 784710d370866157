/*
 * One receiver class whose kind field selects among three broadcast handlers. Kind 0 handles the
 * Play Services SMS retrieval broadcast: on status code 0 it reads the consent Intent and has the
 * listener's fragment start it for a result, and on status code 15 it only prints a blank line.
 * Kind 1 parses a JSON pop-up message from the green_pay_success extra with Gson and shows it as a
 * success dialog on the BaseActivity held in target. Kind 2 calls onPaymentSuccess on the
 * PhysicalCardDetailActivity in target when payment_status is payment_success, and every other
 * kind ignores the broadcast.
 */
package unnamed;

import androidx.core.os.BundleCompat;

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
import com.google.gson.Gson;

public final class SmsBroadcastReceiver extends BroadcastReceiver {

    // Selects which of the receiver behaviours onReceive runs
    public int kind;

    /**
     * Kind 1 casts this to BaseActivity and kind 2 to PhysicalCardDetailActivity; kind 0 never
     * reads it.
     */
    public Object target;

    /** Kind 0: who launches the SMS consent screen (its fragment, and which screen it is). */
    public SmsCodeListener listener;

    /**
     * Leaves target null; a kind 0 receiver built this way does nothing until listener is
     * assigned, because every listener use is guarded by a null check.
     */
    public SmsBroadcastReceiver(int kind) {
        super();
        this.kind = kind;
    }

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

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.kind) {
            case 0: {
                // A null intent or any other action skips the whole branch and does nothing.
                final String action = intent == null ? null : intent.getAction();

                if (Intrinsics.areEqual(action, "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
                    final Bundle extras = intent.getExtras();

                    Status status;
                    if (extras != null) {
                        // BundleCompat picks the type-checked getParcelable on newer API levels
                        // and the older untyped call on earlier ones.
                        status = BundleCompat.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
                    } else {
                        status = null;
                    }

                    Integer statusCode = null;
                    if (status != null) {
                        statusCode = status.getStatusCode();
                    }

                    // Comparing only after the null check means a missing Status or extras matches
                    // neither branch and nothing happens.
                    if (statusCode != null && statusCode.intValue() == 0) {
                        // extras is non-null here, because a non-null status can only have come
                        // from extras.
                        Intent messageIntent = BundleCompat.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
                        if (messageIntent != null) {
                            final SmsCodeListener listener = this.listener;
                            if (listener != null) {
                                final SmsCodeListener holder = listener;
                                switch (holder.kind) {
                                    default: {
                                        try {
                                            // The consent screen's result comes back to the
                                            // fragment tagged with request code 152615; a missing
                                            // activity to handle the intent is caught instead of
                                            // crashing the receiver.
                                            holder.fragment.startActivityForResult(messageIntent, 152615);
                                        } catch (ActivityNotFoundException e) {
                                            System.out.println();
                                        }
                                        break;
                                    } // default
                                    case 0: {
                                        try {
                                            holder.fragment.startActivityForResult(messageIntent, 152615);
                                        } catch (ActivityNotFoundException e) {
                                            System.out.println();
                                        }
                                        break;
                                    } // 0
                                } // holder.kind
                            }
                        }
                    } else if (statusCode != null && statusCode.intValue() == 15) {
                        SmsCodeListener otpListener = this.listener;
                        if (otpListener != null) {

                            switch (otpListener.kind) {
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
                // A null intent throws here, before any extra is read or parsed.
                Intrinsics.checkNotNullParameter(intent, "intent");
                final String serviceMessageS = intent.getStringExtra(stringExtra);
                // Gson returns null for a null or empty extra, so no dialog is shown; malformed
                // JSON throws JsonSyntaxException instead.
                GreenPayPopUpMessage popUpMessage = new Gson().fromJson(serviceMessageS, GreenPayPopUpMessage.class);
                if (popUpMessage != null) {
                    if (this.target != null) {
                        final BaseActivity baseActivity = (BaseActivity) this.target;
                        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                        baseActivity.showSuccessDialog(popUpMessage.title, popUpMessage.message);
                    }
                }

                break;
            }
            case 2: {

                // A null intent or any other status value leaves the activity untouched; a match
                // with a null target throws NullPointerException.
                if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("payment_status") : null, "payment_success")) {
                    ((PhysicalCardDetailActivity) this.target).onPaymentSuccess();
                }

                break;
            }
            default:
                // The connectivity, battery, measurement-trigger and messaging receivers that the
                // shrinker had merged in here are their libraries' own.
                break;
        }
    }
}
