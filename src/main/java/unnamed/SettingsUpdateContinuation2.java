/*
 * Continuation state for SessionsSettings.updateSettings. On resume it saves the result, sets the
 * sign bit of label and calls updateSettings again with itself, so that call can pick up from the
 * saved state.
 */
package unnamed;

import com.google.firebase.sessions.settings.SessionsSettings;

import kotlin.coroutines.Continuation;

public final class SettingsUpdateContinuation2 extends ContinuationImpl {
    public SessionsSettings L$0;
    public Object result;
    public int label;
    public final SessionsSettings settings;

    public SettingsUpdateContinuation2(SessionsSettings sessionsSettings, Continuation continuation) {
        super(continuation);
        this.settings = sessionsSettings;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.settings.updateSettings(this);
    }
}
