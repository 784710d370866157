/*
 * Click listener shared by buttons on the login screen, with the action number fixed at
 * construction. Action 0 opens the register screen through its intent factory, action 1 performs a
 * back press through the activity's dispatcher, and any other value opens the forgot-password
 * screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordActivity;
import com.evsaro.baseapp.ui.common.login.LoginActivity;
import com.evsaro.baseapp.ui.common.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int action;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = LoginActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                IntentFactory intentFactory = RegisterActivity.Companion;
                // The register intent is built from the application context, whereas the
                // forgot-password intent in the default case is built from the activity itself.
                Context applicationContext = loginActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                loginActivity.launchActivity(intentFactory.createIntent(applicationContext));
                break;
            case 1:
                int i2 = LoginActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                loginActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                int i3 = LoginActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.launchActivity(ForgotPasswordActivity.Companion.createIntent(loginActivity));
                break;
        }
    }
}
