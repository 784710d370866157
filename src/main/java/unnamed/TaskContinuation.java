/*
 * Task continuation that passes the stored completion source and the finished task to one of three
 * Crashlytics Utils helpers, chosen by mode: 0, 1, or any other value.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.Utils;

public final class TaskContinuation implements TaskContinuationCallback {
    public final int mode;
    public final TaskCompletionSource source;

    public TaskContinuation(int mode, TaskCompletionSource source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public Object then(PendingTask task) {
        switch (mode) {
            case 0:
                return Utils.d(this.source, task);
            case 1:
                return Utils.b(this.source, task);
            default:
                return Utils.a(this.source, task);
        }
    }
}
