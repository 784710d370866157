/*
 * Keeps the signed-in user's data in a preference store. The logon model is kept as Gson JSON
 * under "user_model" and the session ticket under "session_ticket". getUser and saveUser delegate
 * to the logon-model methods. clearUser records a login status and removes the user's stored keys,
 * after which getUser returns null.
 */
package unnamed;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class UserSessionStore implements UserPreferencesActions {

    public final PreferenceStore preferencesHelper;

    public UserSessionStore(PreferenceStore preferencesHelper) {
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.preferencesHelper = preferencesHelper;
    }

    public final LogonModel getLogonModel() {
        PreferenceStore preferences = this.preferencesHelper;
        preferences.getClass();
        String str = preferences.getString("user_model");
        // A missing or empty string returns null before Gson runs, so a cleared or never-saved
        // user reads as absent.
        if ((str == null || str.length() == 0) ? true : false) {
            return null;
        }
        // A new Gson per call; malformed stored JSON makes fromJson throw rather than return null.
        return (LogonModel) new Gson().fromJson(str, LogonModel.class);
    }

    public final boolean saveLogonModel(LogonModel logonModel) {
        Intrinsics.checkNotNullParameter(logonModel, "logonModel");
        PreferenceStore preferenceStore = this.preferencesHelper;
        preferenceStore.getClass();
        String model = new Gson().toJson(logonModel);
        Intrinsics.checkNotNullExpressionValue(model, "toJson(...)");
        // The result is the store's success flag for the write.
        return preferenceStore.putString("user_model", model);
    }

    public final void clearUser(String userLoginStatus) {
        PreferenceStore preferenceStore = this.preferencesHelper;
        // The status is written before the removals; removing "user_model" is what makes
        // getLogonModel return null afterwards.
        preferenceStore.putString("user_login_status", userLoginStatus);
        preferenceStore.remove("user_name");
        preferenceStore.remove("user_last_name");
        preferenceStore.remove("session_ticket");
        preferenceStore.remove("user_mobile");
        preferenceStore.remove("user_id");
        preferenceStore.remove("user_model");
    }

    @Override
    public final LogonModel getUser() {
        return getLogonModel();
    }

    @Override
    public final boolean saveUser(LogonModel user) {
        return saveLogonModel(user);
    }

    @Override
    public final String getSessionTicket() {
        // Reads the same key that saveSessionTicket writes and clearUser removes.
        return this.preferencesHelper.getString("session_ticket");
    }

    /** Stores the session ticket that getSessionTicket hands to every backend call. */
    public final boolean saveSessionTicket(String ticket) {
        return this.preferencesHelper.putString("session_ticket", ticket);
    }
}
