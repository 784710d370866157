/*
 * Click handler for the payment success screen, with kind choosing the action: kind 0 only
 * finishes the host activity, while kind 1 and every other kind finish it and then start another
 * activity. Both navigating branches run the same steps: after finishing, they read the host
 * again, call prepareNavigation on it, and launch through ActivityNavigator an Intent for the
 * class given by ViewBindings.targetActivityClass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class DismissOrNavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentSuccessFragment owner;

    public DismissOrNavigateClickListener(PaymentSuccessFragment paymentSuccessFragment, int i) {
        this.kind = i;
        this.owner = paymentSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Starts as null on every click and is set only when the host is present while the Intent
        // is built.
        Class targetClass = null;
        PaymentSuccessFragment paymentSuccessFragment = this.owner;
        switch (i) {
            case 0: {
                int state = PaymentSuccessFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(paymentSuccessFragment, "this$0");
                Activity activity = paymentSuccessFragment.hostActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                int state = PaymentSuccessFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(paymentSuccessFragment, "this$0");
                Activity activity = paymentSuccessFragment.hostActivity();
                if (activity != null) {
                    activity.finish();
                }
                // The host is read again after finish(); when the fragment has no host at this
                // point, nothing is launched.
                BaseActivity host = paymentSuccessFragment.hostActivity();
                if (host != null) {
                    Context requireContext = paymentSuccessFragment.requireContext();
                    BaseActivity current = paymentSuccessFragment.hostActivity();
                    if (current != null) {
                        // prepareNavigation runs on the host before the target class is looked up.
                        current.prepareNavigation();
                        targetClass = CommonUtils3.javaClassOf(ViewBindings.targetActivityClass());
                    }
                    ActivityNavigator.launch(host, new Intent(requireContext, targetClass));
                }
                return;
            }
            // Same steps as kind 1; every kind other than 0 and 1 lands here.
            default: {
                int state = PaymentSuccessFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(paymentSuccessFragment, "this$0");
                Activity activity = paymentSuccessFragment.hostActivity();
                if (activity != null) {
                    activity.finish();
                }
                BaseActivity host = paymentSuccessFragment.hostActivity();
                if (host != null) {
                    Context requireContext = paymentSuccessFragment.requireContext();
                    BaseActivity current = paymentSuccessFragment.hostActivity();
                    if (current != null) {
                        current.prepareNavigation();
                        targetClass = CommonUtils3.javaClassOf(ViewBindings.targetActivityClass());
                    }
                    ActivityNavigator.launch(host, new Intent(requireContext, targetClass));
                }
                return;
            }
        }
    }
}
