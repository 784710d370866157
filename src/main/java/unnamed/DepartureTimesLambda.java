/*
 * Supplies one of two zero-argument actions chosen by caseId. Case 0 inflates the departure-times
 * layout and returns its binding after confirming that the info, title, toolbar and web view
 * children exist; any other value finishes the activity and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.evsaro.coreapp.R;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesWebViewActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class DepartureTimesLambda extends Lambda implements Function0 {
    public final int caseId;
    public final DepartureTimesWebViewActivity activity;

    public DepartureTimesLambda(DepartureTimesWebViewActivity departureTimesWebViewActivity, int i) {
        super(0);
        this.caseId = i;
        this.activity = departureTimesWebViewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Inflated without attaching to a parent, so the caller decides where the root
                // goes.
                View root = this.activity.getLayoutInflater().inflate(R.layout.activity_departure_times_web_view, null, false);
                // Holds the id being checked; each nested test sets it before its lookup, so a
                // failure names the first child that was absent.
                int missingId = R.id.info;
                if (((MaterialTextView) ViewBindings.findChildViewById(root, R.id.info)) != null) {
                    missingId = R.id.title;
                    if (((MaterialTextView) ViewBindings.findChildViewById(root, R.id.title)) != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (materialToolbar != null) {
                            missingId = R.id.web_view;
                            WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.web_view);
                            if (webView != null) {
                                return DepartureTimesWebViewBinding.bind(root);
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; for example, if the toolbar is absent,
                // missingId is R.id.toolbar and its resource name ends up in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
