package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The change-phone screen's callbacks; id picks the body. 13 (target ChangePhoneFragment) runs
 * when the success dialog closes and leaves the screen as its back button does. Any other id
 * (target FragmentChangePhoneBinding) runs once the password field has faded out and fades the
 * phone form in.
 */
public final class DispatchLambda extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public DispatchLambda(Object target, int id) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 13:
                ((ChangePhoneFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                FadeAnimationsKt.fadeIn(((FragmentChangePhoneBinding) this.target).formContainer);
                break;
        }
        return Unit.INSTANCE;
    }
}
