/*
 * Supplies a fragment as a no-argument Kotlin function: invoke returns the stored fragment for any
 * kind, because the switch has only a default branch.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment, int kind) {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            default:
                return fragment;
        }
    }
}
