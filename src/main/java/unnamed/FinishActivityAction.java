/*
 * No-argument callback bound to a fragment that finishes the fragment's activity when invoked.
 * kind is stored and switched on in both methods, but 0, 1 and every other value take the same
 * path, so the outcome never depends on it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Activity;
import androidx.fragment.app.Fragment;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final Fragment host;
    public final int kind;

    @Override
    public final Unit invoke() {
        Unit result = Unit.INSTANCE;
        switch(this.kind) {
            case 1: {
                this.finishActivity();
                return result;
            }
            case 0: {
                this.finishActivity();
                return result;
            }
            default: {
                this.finishActivity();
                return result;
            }
        }
    }

    public FinishActivityAction(Fragment baseFragment, int kind) {
        // Arity 0 given to Lambda matches the Function0 it implements.
        super(0);
        this.kind = kind;
        this.host = baseFragment;
    }

    public final void finishActivity() {
        int kind = this.kind;
        Fragment baseFragment = this.host;
        switch(kind) {
            case 1: {
                // getActivity returns null while the fragment is not attached; then nothing is
                // finished and invoke still returns Unit.
                Activity activity = baseFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 0: {
                Activity activity2 = baseFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return;
            }
            default: {
                Activity activity = baseFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
