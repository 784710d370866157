/*
 * Click handler for the lost-and-found screen, where mode picks the action: 0 validates and
 * submits the form, and any other value closes the activity. Validation reads the binding's text
 * fields and ends with a check that the activity's selectedDate and selectedTime are not in the
 * future. Only when every check passes does it build a LostAndFoundRequest. The request holds the
 * field texts, the normalized phone, the view model's route code and a UTC timestamp. It is then
 * handed to LostAndFoundFetchCoroutine, launched in the view model's scope on its IO context.
 */
package unnamed;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import com.evsaro.baseapp.data.models.routes.RouteCodeResult;
import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundActivity;
import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundViewModel;
import com.evsaro.coreapp.R;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LostAndFoundClickListener implements View.OnClickListener {
    public final LostAndFoundActivity activity;
    public final int mode;

    public LostAndFoundClickListener(LostAndFoundActivity lostAndFoundActivity, int i) {
        this.mode = i;
        this.activity = lostAndFoundActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LostAndFoundActivity lostAndFoundActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LostAndFoundActivity.NO_REQUEST;
                // Every input has its error cleared before the checks run. The checks stop at the
                // first failing field, so at most one field error is set per click. The order is
                // name, phone, email, route, date, time, station, definition, then the future-time
                // check.
                Intrinsics.checkNotNullParameter(lostAndFoundActivity, "this$0");
                TextInputLayout textInputLayout = lostAndFoundActivity.getBinding().nameSurnameInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "nameSurnameInput");
                TextInputErrorsKt.clearError(textInputLayout);
                TextInputLayout textInputLayout2 = lostAndFoundActivity.getBinding().phoneInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "phoneInput");
                TextInputErrorsKt.clearError(textInputLayout2);
                TextInputLayout textInputLayout3 = lostAndFoundActivity.getBinding().emailInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout3, "emailInput");
                TextInputErrorsKt.clearError(textInputLayout3);
                TextInputLayout textInputLayout4 = lostAndFoundActivity.getBinding().routeAutocompleteInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout4, "routeAutocompleteInput");
                TextInputErrorsKt.clearError(textInputLayout4);
                TextInputLayout textInputLayout5 = lostAndFoundActivity.getBinding().stationInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout5, "stationInput");
                TextInputErrorsKt.clearError(textInputLayout5);
                TextInputLayout textInputLayout6 = lostAndFoundActivity.getBinding().definitionInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout6, "definitionInput");
                TextInputErrorsKt.clearError(textInputLayout6);
                TextInputLayout textInputLayout7 = lostAndFoundActivity.getBinding().timeInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout7, "timeInput");
                TextInputErrorsKt.clearError(textInputLayout7);
                TextInputLayout textInputLayout8 = lostAndFoundActivity.getBinding().dateInput;
                Intrinsics.checkNotNullExpressionValue(textInputLayout8, "dateInput");
                TextInputErrorsKt.clearError(textInputLayout8);
                LostAndFoundBinding binding = lostAndFoundActivity.getBinding();
                // z holds the overall result. Each failing branch sets it to false and goes no
                // deeper, so it stays true only if the innermost future-time check passes.
                boolean z = true;
                Editable editable = binding.nameSurnameEditText.getText();
                boolean z2 = true;
                // Null or zero-length text counts as missing. Whitespace-only text passes here,
                // because only the length is checked.
                if (editable == null || editable.length() == 0) {
                    z2 = false;
                }
                if (!z2) {
                    binding.nameSurnameInput.setError(lostAndFoundActivity.getString(R.string.can_not_be_empty));
                    z = false;
                } else {
                    AppCompatEditText appCompatEditText = binding.phoneEditText;
                    Editable editable2 = appCompatEditText.getText();
                    boolean z3 = true;
                    // The phone must be exactly 10 characters. A length of 9 or 11, and also an
                    // empty field, gets the not-valid message rather than the empty message.
                    if (editable2 == null || editable2.length() != 10) {
                        z3 = false;
                    }
                    if (!z3) {
                        binding.phoneInput.setError(lostAndFoundActivity.getString(R.string.phone_number_not_valid));
                        z = false;
                    } else {
                        Editable editable3 = appCompatEditText.getText();
                        boolean z4 = true;
                        if (editable3 == null || editable3.length() == 0) {
                            z4 = false;
                        }
                        if (z4) {
                            TextInputLayout textInputLayout9 = binding.phoneInput;
                            Editable editable4 = appCompatEditText.getText();
                            boolean z5 = true;
                            // A 10-character number is still rejected when
                            // CommonUtils3.normalizePhone returns null; the same call is made
                            // again when the request is built.
                            if (CommonUtils3.normalizePhone(String.valueOf(editable4)) == null) {
                                z5 = false;
                            }
                            if (!z5) {
                                textInputLayout9.setError(lostAndFoundActivity.getString(R.string.phone_number_not_valid));
                                z = false;
                            } else {
                                AppCompatEditText appCompatEditText2 = binding.emailEditText;
                                Editable editable5 = appCompatEditText2.getText();
                                boolean z6 = true;
                                if (editable5 == null || editable5.length() == 0) {
                                    z6 = false;
                                }
                                // Email is required. An empty field gets can_not_be_empty at the
                                // matching else further down, and non-empty text must match
                                // Patterns.EMAIL_ADDRESS.
                                if (z6) {
                                    TextInputLayout textInputLayout10 = binding.emailInput;
                                    String valueOf = String.valueOf(appCompatEditText2.getText());
                                    boolean z7 = false;
                                    // Whitespace-only text fails the isBlank test, and text
                                    // without an at sign fails the pattern; both get
                                    // invalid_mail_adress.
                                    if (valueOf.length() > 0 && !StringsKt.isBlank(valueOf) && Patterns.EMAIL_ADDRESS.matcher(valueOf).matches()) {
                                        z7 = true;
                                    }
                                    if (!z7) {
                                        textInputLayout10.setError(lostAndFoundActivity.getString(R.string.invalid_mail_adress));
                                        z = false;
                                    } else {
                                        // The route is checked only as typed text. A non-empty
                                        // entry passes even when the view model holds no route
                                        // code, and an empty code is then sent.
                                        Editable editable6 = binding.routeAutocompleteTextView.getText();
                                        boolean z8 = true;
                                        if (editable6 == null || editable6.length() == 0) {
                                            z8 = false;
                                        }
                                        if (!z8) {
                                            binding.routeAutocompleteInput.setError(lostAndFoundActivity.getString(R.string.can_not_be_empty));
                                            z = false;
                                        } else {
                                            // Date and time are checked as edit-text contents
                                            // here, while the future check below uses the
                                            // activity's selectedDate and selectedTime fields.
                                            Editable editable7 = binding.dateEditText.getText();
                                            boolean z9 = true;
                                            if (editable7 == null || editable7.length() == 0) {
                                                z9 = false;
                                            }
                                            if (!z9) {
                                                binding.dateInput.setError(lostAndFoundActivity.getString(R.string.can_not_be_empty));
                                                z = false;
                                            } else {
                                                Editable editable8 = binding.timeEditText.getText();
                                                boolean z10 = true;
                                                if (editable8 == null || editable8.length() == 0) {
                                                    z10 = false;
                                                }
                                                if (!z10) {
                                                    binding.timeInput.setError(lostAndFoundActivity.getString(R.string.can_not_be_empty));
                                                    z = false;
                                                } else {
                                                    Editable editable9 = binding.stationEditText.getText();
                                                    boolean z11 = true;
                                                    if (editable9 == null || editable9.length() == 0) {
                                                        z11 = false;
                                                    }
                                                    if (!z11) {
                                                        binding.stationInput.setError(lostAndFoundActivity.getString(R.string.can_not_be_empty));
                                                        z = false;
                                                    } else {
                                                        Editable editable10 = binding.definitionEditText.getText();
                                                        boolean z12 = true;
                                                        if (editable10 == null || editable10.length() == 0) {
                                                            z12 = false;
                                                        }
                                                        if (!z12) {
                                                            binding.definitionInput.setError(lostAndFoundActivity.getString(R.string.can_not_be_empty));
                                                            z = false;
                                                        } else {
                                                            String str = lostAndFoundActivity.selectedDate + " " + lostAndFoundActivity.selectedTime;
                                                            Intrinsics.checkNotNullParameter(str, "date");
                                                            // reject a date/time that lies after the current moment
                                                            long now = DateFormatter.parseToMillis(DateFormatter.formatNow("dd/MM/yyyy HH:mm"), "dd/MM/yyyy HH:mm");
                                                            // The current time is formatted and reparsed with
                                                            // the same pattern, which drops its seconds. At
                                                            // 14:37:45, choosing 14:37 today is equal rather
                                                            // than greater and passes, while 14:38 fails.
                                                            if (DateFormatter.parseToMillis(str, "dd/MM/yyyy HH:mm") > now) {
                                                                // Unlike the field checks, this failure sets no
                                                                // input error and instead shows a titled message
                                                                // through showErrorMessage.
                                                                z = false;
                                                                String string = lostAndFoundActivity.getString(R.string.error);
                                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                                String string2 = lostAndFoundActivity.getString(R.string.can_not_choose_future_date);
                                                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                                lostAndFoundActivity.showErrorMessage(string, string2);
                                                            } else {
                                                                z = true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    binding.emailInput.setError(lostAndFoundActivity.getString(R.string.can_not_be_empty));
                                    z = false;
                                }
                            }
                        } else {
                            binding.phoneInput.setError(lostAndFoundActivity.getString(R.string.can_not_be_empty));
                            z = false;
                        }
                    }
                }
                // Submission runs only when z is still true; after any failure the form keeps its
                // contents and shows its error.
                if (z) {
                    LostAndFoundViewModel viewModel = lostAndFoundActivity.getViewModel();
                    String valueOf2 = String.valueOf(lostAndFoundActivity.getBinding().nameSurnameEditText.getText());
                    // The phone passed normalizePhone earlier in this same click, and the non-null
                    // assertion relies on that check.
                    String normalizePhone = CommonUtils3.normalizePhone(String.valueOf(lostAndFoundActivity.getBinding().phoneEditText.getText()));
                    Intrinsics.checkNotNull(normalizePhone);
                    String valueOf3 = String.valueOf(lostAndFoundActivity.getBinding().emailEditText.getText());
                    RouteCodeResult routeCodeResult = lostAndFoundActivity.getViewModel().getRouteCode();
                    // A missing route code is sent as an empty string rather than null.
                    String code = routeCodeResult != null ? routeCodeResult.getCode() : null;
                    if (code == null) {
                        code = "";
                    }
                    // The timestamp comes from the date and time edit texts, not from the
                    // selectedDate and selectedTime used by the future check.
                    String str2 = ((Object) lostAndFoundActivity.getBinding().dateEditText.getText()) + " " + ((Object) lostAndFoundActivity.getBinding().timeEditText.getText());
                    Intrinsics.checkNotNullParameter(str2, "input");
                    // Both patterns use the Turkish locale. Text in dd/MM/yyyy HH:mm becomes
                    // yyyy-MM-ddTHH:mm:00Z, so seconds are always 00. The output is formatted in
                    // UTC, so local wall time is converted before the Z is added.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("tr"));
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", new Locale("tr"));
                    // Parsing uses the device's default zone. Example: in a UTC+3 zone, a typed
                    // 14:30 becomes 11:30:00Z, and any time before 03:00 gives the previous UTC
                    // day.
                    simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = new Date();
                    // If parsing fails or yields null, the request carries the current time
                    // instead of failing validation; only a stack trace is printed.
                    try {
                        Date parse = simpleDateFormat.parse(str2);
                        if (parse != null) {
                            date = parse;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String format = simpleDateFormat2.format(date);
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    String valueOf4 = String.valueOf(lostAndFoundActivity.getBinding().stationEditText.getText());
                    String valueOf5 = String.valueOf(lostAndFoundActivity.getBinding().definitionEditText.getText());
                    // The additional-info text goes in without any check, so it may be empty.
                    LostAndFoundRequest request = new LostAndFoundRequest(valueOf2, normalizePhone, valueOf3, code, format, valueOf4, valueOf5, String.valueOf(lostAndFoundActivity.getBinding().additionalInfoEditText.getText()));
                    // The fetch runs on the view model's IO context inside viewModelScope, so it
                    // is cancelled when the view model is cleared, not when the activity finishes.
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatchers().getIoCoroutineContext(), 0, LostAndFoundFetchCoroutineKt.LostAndFoundFetchCoroutine(viewModel, request), 2);
                    return;
                }
                return;
            default:
                int i3 = LostAndFoundActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(lostAndFoundActivity, "this$0");
                // The activity closes without saving anything typed into the form.
                lostAndFoundActivity.finish();
                return;
        }
    }
}
