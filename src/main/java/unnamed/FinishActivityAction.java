package unnamed;

import kotlin.Unit;
import android.app.Activity;

public final class FinishActivityAction extends FunctionLambda implements NoArgFunction {
    public final HostFragment host;
    public final int kind;

    @Override
    public final Object invoke() {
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

    public FinishActivityAction(HostFragment baseFragment, int kind) {
        super(0);
        this.kind = kind;
        this.host = baseFragment;
    }

    public final void finishActivity() {
        int kind = this.kind;
        HostFragment baseFragment = this.host;
        switch(kind) {
            case 1: {
                Activity activity = baseFragment.getHostActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 0: {
                Activity activity2 = baseFragment.getHostActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return;
            }
            default: {
                Activity activity = baseFragment.getHostActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
