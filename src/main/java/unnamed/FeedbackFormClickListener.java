/*
 * Handles clicks on the feedback form screen, and the mode fixed at construction chooses the
 * action. Mode 0 runs the activity's back handling and mode 1 validates the four form fields and
 * submits them. Any other value pops the fragment and opens the past feedback forms screen.
 * Submission reads the field text from the fragment's binding, gathers device and app details, and
 * hands a FeedbackFormRequest to a coroutine launched in the view model's scope, so the click
 * returns without waiting for the submission.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.text.CharsKt;

import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelKt;
import com.evsaro.coreapp.R;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;

import com.evsaro.baseapp.ui.common.feedback.FeedbackViewModel;
import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackFormsActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class FeedbackFormClickListener implements View.OnClickListener {
    /**
     * Fragment whose binding, view model, resources and navigation each mode uses.
     */
    public final FeedbackFragment fragment;
    /**
     * Selects the action in onClick; values other than 0 and 1 fall through to the past forms path
     * after the switch.
     */
    public final int mode;

    public FeedbackFormClickListener(FeedbackFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View calledView) {
        int n = this.mode;
        FeedbackFragment feedbackFragment = this.fragment;
        switch (n) {
            case 0: {
                // Goes through the back dispatcher, so registered back callbacks run just as they
                // would for a system back press.
                feedbackFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                FeedbackFormBinding binding = feedbackFragment.getBinding();
                // Errors from a previous attempt are cleared first, so only the field that fails
                // this time shows a message.
                TextInputErrorsKt.clearError((TextInputLayout) binding.emailInput);
                TextInputErrorsKt.clearError((TextInputLayout) binding.nameSurnameInput);
                TextInputErrorsKt.clearError((TextInputLayout) binding.phoneInput);
                TextInputErrorsKt.clearError((TextInputLayout) binding.commentInput);
                // Fields are checked in order; the first invalid one gets an error message
                boolean valid;
                CharSequence nameText = ((TextInputEditText) binding.nameSurnameEditText).getText();
                CharSequence emailText;
                CharSequence phoneText;
                CharSequence commentText;
                String compactEmail;
                // A null or zero-length name fails; text made only of spaces passes this check.
                if (nameText == null || nameText.length() == 0) {
                    ((TextInputLayout) binding.nameSurnameInput)
                            .setError(feedbackFragment.getString(R.string.can_not_be_empty));
                    valid = false;
                } else if ((emailText = ((TextInputEditText) binding.emailEditText).getText()) == null
                        || emailText.length() == 0) {
                    ((TextInputLayout) binding.emailInput)
                            .setError(feedbackFragment.getString(R.string.can_not_be_empty));
                    valid = false;
                } else if (!((compactEmail = StringsKt.replace(String.valueOf(((TextInputEditText) binding.emailEditText).getText()), " ", "", false))
                                .length() > 0
                        && !StringsKt.isBlank(compactEmail)
                        && Patterns.EMAIL_ADDRESS.matcher(compactEmail).matches())) {
                    ((TextInputLayout) binding.emailInput)
                            .setError(feedbackFragment.getString(R.string.invalid_mail));
                    valid = false;
                } else if ((phoneText = ((TextInputEditText) binding.phoneEditText).getText()) == null
                        || phoneText.length() == 0) {
                    ((TextInputLayout) binding.phoneInput)
                            .setError(feedbackFragment.getString(R.string.can_not_be_empty));
                    valid = false;
                } else if (CommonUtils3.normalizePhone(
                        String.valueOf(((TextInputEditText) binding.phoneEditText).getText())) == null) {
                    ((TextInputLayout) binding.phoneInput)
                            .setError(feedbackFragment.getString(R.string.invalid_phone_number));
                    valid = false;
                } else if ((commentText = ((TextInputEditText) binding.commentEditText).getText()) != null
                        && commentText.length() != 0) {
                    valid = true;
                } else {
                    ((TextInputLayout) binding.commentInput)
                            .setError(feedbackFragment.getString(R.string.can_not_be_empty));
                    valid = false;
                }
                if (valid) {
                    FeedbackViewModel viewModel = feedbackFragment.getViewModel();
                    String nameSurname = String.valueOf(((TextInputEditText) binding.nameSurnameEditText).getText());
                    String phone = String.valueOf(((TextInputEditText) binding.phoneEditText).getText());
                    String rawEmail = String.valueOf(((TextInputEditText) binding.emailEditText).getText());
                    // Drop every whitespace character from the e-mail address
                    StringBuilder builder = new StringBuilder();
                    int length = rawEmail.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = rawEmail.charAt(i);
                        // isWhitespace also matches tabs and line breaks, a wider set than the
                        // space-only removal used during validation.
                        if (!CharsKt.isWhitespace(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    String email = builder.toString();
                    String comment = String.valueOf(((TextInputEditText) binding.commentEditText).getText());
                    Context context = feedbackFragment.getContext();
                    String androidId;
                    // Without an attached context the device id falls back to an empty string, as
                    // it also does when the secure setting returns null.
                    if (context != null) {
                        androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    } else {
                        androidId = null;
                    }
                    String deviceId = androidId == null ? "" : androidId;
                    String appName = feedbackFragment.getString(R.string.app_name);
                    // The label is the fixed prefix plus the SDK level passed through
                    // valueOrDefault with 0.
                    String operatingSystem = "Android : " + ActivityNavigator.valueOrDefault(0, Build.VERSION.SDK_INT);
                    // Joins the version name resource and the integer version code with a single
                    // space.
                    String version = feedbackFragment.getResources().getString(R.string.version_name) + " "
                            + feedbackFragment.getResources().getInteger(R.integer.version_code);
                    // 'Z' is literal text here. The time is formatted in UTC, and the locale only
                    // fixes how fields are written.
                    Locale locale = Locale.forLanguageTag("tr");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String date = dateFormat.format(Calendar.getInstance().getTime());
                    // The user id comes from the view model's current state; when that holds no
                    // value, null goes to valueOrDefault along with 0.
                    LogonModel selected = viewModel.getState().getValue();
                    int selectedId = ActivityNavigator.valueOrDefault(0,
                            selected != null ? Integer.valueOf(selected.getUserUID()) : null);
                    // Argument order is name, e-mail, phone, comment, date, user id, device id,
                    // app name, OS label and version.
                    FeedbackFormRequest request = new FeedbackFormRequest(nameSurname, email, phone, comment, date,
                            selectedId, deviceId, appName, operatingSystem, version);
                    // Runs in the view model's scope, which ties the submission to the view
                    // model's lifetime, on the IO context from its dispatchers.
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel),
                            viewModel.getDispatchers().getIoCoroutineContext(), 0, new FeedbackSubmitLambda(viewModel, request), 2);
                }
                return;
            }
        }
        // The context is read before popping the fragment and is then used to build the intent
        // that the fragment's activity starts.
        Context context = feedbackFragment.requireContext();
        feedbackFragment.getParentFragmentManager().popBackStack();
        // Turns the Kotlin class reference back into a Java Class for the Intent constructor.
        Class activityClass = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(PastFeedbackFormsActivity.class));
        Intent intent = new Intent(context, activityClass);
        ActivityNavigator.start(feedbackFragment.requireActivity(), intent);
    }
}
