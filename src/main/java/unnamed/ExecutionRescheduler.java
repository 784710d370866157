/*
 * Reacts to each finished work execution by queueing a RescheduleRunnable on the given serial
 * executor. The runnable carries the scheduler list, the work's generational id, the configuration
 * and the database.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionRescheduler implements ExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public ExecutionRescheduler(SerialExecutor serialExecutor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = serialExecutor;
        this.schedulers = list;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // androidx.work.impl.ExecutionListener
    public final void onExecuted(final WorkGenerationalId id, boolean needsReschedule) {
        // Reading the field makes sure Schedulers is initialized before the task is queued.
        int ignored = Schedulers.a;
        // A new runnable is built on every call, so two completions of the same id queue two
        // separate tasks.
        this.executor.execute(new RescheduleRunnable(this.schedulers, id, this.configuration, this.workDatabase, 0));
    }
}
