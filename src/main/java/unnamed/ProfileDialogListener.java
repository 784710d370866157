package unnamed;

import com.evsaro.baseapp.ui.common.profile.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The positive button of the profile screen's confirm dialogs (ProfileClickListener): kind 5
 * confirms the logout (the view model's logout: the stored user and the virtual cards are cleared
 * and the screen closes with its success result). Kind 4 confirms deleting the account, for which
 * the app's API has no call: the session ends on this device as a terminated one (the view
 * model's terminateSession), and nothing is sent to the server.
 */
public final class ProfileDialogListener implements Function0<Unit> {
    public final ProfileActivity activity;
    public final int kind;

    public ProfileDialogListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 5) {
            activity.getViewModel().logout();
        } else {
            activity.getViewModel().terminateSession();
        }
        return Unit.INSTANCE;
    }
}
