/*
 * Collects flow values for an ApplicationQueryFragment, and type chooses how each value is
 * handled. Type 0 takes a query result and passes runOnView the form container plus an action
 * built from the fragment and that result. Any other type takes a view state and, when it carries
 * a message result, shows that message in a success dialog titled with the query result string.
 * Both paths return the unit value directly.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evsaro.coreapp.R$string;

import kotlin.coroutines.Continuation;

public final class ResultCollector implements FlowValueCollector {
    public final int type;
    public final ApplicationQueryFragment fragment;

    public ResultCollector(ApplicationQueryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        ApplicationQueryFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                ApplicationQueryResult result = (ApplicationQueryResult) value;
                VirtualCardDao binding = fragment.binding;
                // Fails when the fragment's binding is null, before the form container is read
                // from it.
                NullChecks.checkNotNull(binding);
                LinearLayoutCompat formContainer = (LinearLayoutCompat) binding.formContainer;
                NullChecks.checkExpressionNotNull(formContainer, "formContainer");
                ViewUtils2.runOnView(formContainer, new ActionLambda(2, fragment, result));
                return unit;
            }
            default: {
                ViewState state = (ViewState) value;
                int defaultIndex = ApplicationQueryFragment.DEFAULT_INDEX;
                // Calling getClass only forces a null check on fragment.
                fragment.getClass();
                // States that are not DataState, and data that is not a MessageResult, fall
                // through with no effect.
                if (state instanceof DataState) {
                    DataState dataState = (DataState) state;
                    if (dataState.value instanceof MessageResult) {
                        BaseActivity activity = fragment.getBaseActivity();
                        // No dialog is shown when the fragment has no activity.
                        if (activity != null) {
                            String title = fragment.getString(R$string.query_result);
                            NullChecks.checkExpressionNotNull(title, "getString(...)");
                            BaseActivity.showSuccessDialog(activity, title, ((MessageResult) dataState.value).message);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
