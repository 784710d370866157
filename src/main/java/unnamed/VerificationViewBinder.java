/*
 * Two zero-argument actions for the update-verification screen, chosen by variant. Variant 0
 * inflates the screen's layout, checks that every required child view exists, and returns the
 * generated binding. Any other variant ends the screen with a result saying verification did not
 * succeed. The lookups run in a fixed order, and the ID variable always holds the ID being
 * checked, which is how a missing view is named in the error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evsaro.baseapp.ui.asiscomponents.AsisLoadingButton;
import com.evsaro.baseapp.ui.virtual.verification.UpdateVerificationActivity;
import com.evsaro.baseapp.utils.HtmlTextView;
import com.evsaro.coreapp.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerificationViewBinder extends Lambda<Object> implements Function0<Object> {
    /**
     * 0 selects binding inflation; every other value selects the finish-with-result path.
     */
    public final int variant;
    /**
     * Supplies the layout inflater in one branch and receives the result and finish call in the
     * other.
     */
    public final UpdateVerificationActivity activity;

    public VerificationViewBinder(UpdateVerificationActivity activity, int i) {
        // Arity 0 matches the Function0 interface; invoke takes no arguments.
        super(0);
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // Inflated with no parent and not attached, so the caller decides where the root
                // view goes.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_update_verification, null, false);
                // Each ID is stored before its lookup. If a lookup returns null, the nested checks
                // end without reaching the binding, and i2 still holds the missing ID.
                int i2 = R.id.agreement_checkbox;
                // A null result from the lookup sends control to the error below.
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(i2, inflate);
                if (materialCheckBox != null) {
                    i2 = R.id.agreement_text;
                    HtmlTextView htmlTextView = (HtmlTextView) ViewFinder.findChildViewById(i2, inflate);
                    if (htmlTextView != null) {
                        i2 = R.id.birth_date_input_text;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(i2, inflate);
                        if (textInputEditText != null) {
                            i2 = R.id.date_input;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildViewById(i2, inflate);
                            if (textInputLayout != null) {
                                i2 = R.id.errorText;
                                MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(i2, inflate);
                                if (materialTextView != null) {
                                    i2 = R.id.header_container;
                                    // The header is checked only for presence as a plain View
                                    // before it is bound as a separate fragment binding.
                                    View headerView = ViewFinder.findChildViewById(i2, inflate);
                                    if (headerView != null) {
                                        // The header is bound before the remaining lookups, so any
                                        // failure inside that call surfaces before the later IDs
                                        // are checked.
                                        FragmentBinding headerBinding = FragmentBinding.bind(headerView);
                                        i2 = R.id.identity_input;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewFinder.findChildViewById(i2, inflate);
                                        if (textInputLayout2 != null) {
                                            i2 = R.id.identity_input_text;
                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findChildViewById(i2, inflate);
                                            if (textInputEditText2 != null) {
                                                i2 = R.id.info_text;
                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChildViewById(i2, inflate);
                                                if (materialTextView2 != null) {
                                                    i2 = R.id.login_button;
                                                    AsisLoadingButton asisLoadingButton = (AsisLoadingButton) ViewFinder.findChildViewById(i2, inflate);
                                                    if (asisLoadingButton != null) {
                                                        i2 = R.id.name_edit_text;
                                                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewFinder.findChildViewById(i2, inflate);
                                                        if (textInputEditText3 != null) {
                                                            i2 = R.id.name_input;
                                                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewFinder.findChildViewById(i2, inflate);
                                                            if (textInputLayout3 != null) {
                                                                i2 = R.id.surname_input;
                                                                TextInputLayout textInputLayout4 = (TextInputLayout) ViewFinder.findChildViewById(i2, inflate);
                                                                if (textInputLayout4 != null) {
                                                                    i2 = R.id.surname_input_edit_text;
                                                                    TextInputEditText textInputEditText4 = (TextInputEditText) ViewFinder.findChildViewById(i2, inflate);
                                                                    // The layout goes to the generated binding only when
                                                                    // all fourteen lookups succeed.
                                                                    if (textInputEditText4 != null) {
                                                                        // The layout's generated binding binds the views found
                                                                        // above.
                                                                        return ActivityUpdateVerificationBinding.bind(inflate);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed lookup. For example, if the earlier views exist but
                // the login button is absent, i2 equals R.id.login_button and its full resource
                // name is reported.
                String resourceName = inflate.getResources().getResourceName(i2);
                // Throwing here keeps a broken layout from yielding a partly bound screen.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // An otherwise empty intent carrying only the flag
                // result_intent_is_update_verification_success, set to false.
                Intent intent = new Intent();
                intent.putExtra("result_intent_is_update_verification_success", false);
                // -1 is Activity.RESULT_OK, so the caller gets a normal result and must read the
                // flag to learn that verification failed.
                activity.setResult(-1, intent);
                // The result is set before finishing so the caller receives it when the activity
                // closes.
                activity.finish();
                // Returns Unit because this action yields no value.
                return Unit.INSTANCE;
        }
    }
}
