/*
 * Routes two kinds of results back into a UserDefinitionActivity: fragment results and a boolean
 * outcome callback. A fragment result under "result_date_picker_date" copies the
 * "bundle_date_picker_date" string into the activity's date text, and any other key is ignored. A
 * true outcome shows a success dialog built from the success and definition-success strings. A
 * false outcome shows an error dialog built from the two validation-unsuccessful strings. Each
 * dialog gets a UserDefinitionCallback bound to the same activity, with 2 for success and 3 for
 * failure.
 */
package unnamed;

import android.os.Bundle;

import com.evsaro.baseapp.ui.common.definition.UserDefinitionActivity;
import com.evsaro.coreapp.R;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class UserDefinitionCallbacks implements ActionCallback, FragmentResultListener {
    public final UserDefinitionActivity activity;

    public UserDefinitionCallbacks(UserDefinitionActivity userDefinitionActivity) {
        activity = userDefinitionActivity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        UserDefinitionActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        // The hash comparison is only a quick pre-check; equals still decides, so a different key
        // with the same hash is not accepted.
        if (requestKey.hashCode() == -1672463984 && requestKey.equals("result_date_picker_date")) {
            String value = result.getString("bundle_date_picker_date");
            // A missing or null date string leaves the current text unchanged.
            if (value != null) {
                this$0.getBinding().dateText.setText(value);
            }
        }
    }

    @Override
    public final void onResult(boolean z) {
        UserDefinitionActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            String string = this$0.getString(R.string.success);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = this$0.getString(R.string.definition_success);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            this$0.showSuccessDialogWithCallback(string, string2, true, new UserDefinitionCallback(this$0, 2));
            return;
        }
        String string3 = this$0.getString(R.string.validation_unsuccesful);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = this$0.getString(R.string.validation_unsuccesful_please_done_process_for_sell_virtual_card);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        BaseActivity.showErrorDialogWithCallback(this$0, string3, string4, new UserDefinitionCallback(this$0, 3));
    }
}
