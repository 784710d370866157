/*
 * Provider that creates a fresh RetainedLifecycleImpl on every get() call rather than sharing one
 * instance.
 */
package unnamed;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class RetainedLifecycleProvider implements InstanceProvider {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
