/*
 * Handles the two buttons of a LoginRequiredDialogFragment, chosen by kind. 0 logs a dismissal.
 * Any other value logs a login click and starts LoginActivity through the host activity's result
 * launcher. Both paths dismiss the dialog last, whether or not a callback is set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evsaro.baseapp.ui.common.login.LoginActivity;
import com.evsaro.logger.Logger;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LoginDialogClickListener implements View.OnClickListener {

    public final int kind;

    public final LoginRequiredDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        LoginRequiredDialogFragment dialog;
        switch (this.kind) {
            case 0: {
                dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                LoginDialogListener listener = dialog.callback;
                if (listener != null) {
                    // The callback is cast to BaseActivity, so a listener of any other type throws
                    // ClassCastException here before the dialog is dismissed.
                    BaseActivity activity = (BaseActivity) listener;
                    Logger.INSTANCE.logInfo(activity, "BaseActivity", "onLoginDismiss");
                }
                dialog.dismiss();
                return;
            }
            default: {
                dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                LoginDialogListener listener = dialog.callback;
                if (listener != null) {
                    BaseActivity activity = (BaseActivity) listener;
                    Logger.INSTANCE.logInfo(activity, "BaseActivity", "onLoginClick");

                    ActivityResultLauncher<Intent> launcher =
                            activity.loginResultLauncher;
                    // The launcher is a late-initialized property. If it was never assigned, this
                    // throws UninitializedPropertyAccessException and the dialog stays open.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "loginResultLauncher");
                        throw null;
                    }
                    Context applicationContext = activity.getApplicationContext();
                    activity.getRouter();
                    // The Java class is resolved through LoginActivity's Kotlin class. The Intent
                    // is built on the application context, not on the activity itself.
                    Class<?> cls =
                            JvmClassMappingKt.getJavaClass(
                                    Reflection.getOrCreateKotlinClass(LoginActivity.class));
                    // Launching through the result launcher lets the activity receive the login
                    // outcome in the callback it registered.
                    launcher.launch(new Intent(applicationContext, cls));
                }
                dialog.dismiss();
                return;
            }
        }
    }

    public LoginDialogClickListener(LoginRequiredDialogFragment loginRequiredDialogFragment, int i) {
        this.kind = i;
        this.fragment = loginRequiredDialogFragment;
    }
}
