/*
 * Wraps one of two actions on a FeedbackFragment as a zero-argument function that returns Unit.
 * invoke calls performAction, which chooses by the action code fixed at construction. Code 0 runs
 * an androidx.fragment.app.a transaction built on the host activity's support fragment manager,
 * passing this fragment to l and then calling h. Any other code finishes the host activity. Both
 * paths need the fragment to be attached, because requireActivity throws IllegalStateException
 * otherwise.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentAction extends FunctionLambda implements Function0 {

    public final int action;
    public final FeedbackFragment fragment;
    
    public final void performAction() {
        Fragment fragment = this.fragment;

        switch (action) {
            case 0:
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();

                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                transaction.l(fragment);
                transaction.h();
                break;

            default:
                fragment.requireActivity().finish();
                break;
        }
    }
    
    public FragmentAction(FeedbackFragment feedbackFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (action) {
            case 0:
                performAction();
                // Both branches return Unit.INSTANCE, so a caller learns only that the action ran.
                return unit;
            default:
                performAction();
                return unit;
        }
    }
}
