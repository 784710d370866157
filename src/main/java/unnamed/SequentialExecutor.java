/*
 * Runs submitted tasks on a delegate executor by queueing them and submitting one shared worker.
 * The queue also serves as the lock that guards runState and runSequence. In states 3 and 4,
 * execute only appends the raw runnable to the queue. Otherwise it queues a wrapped task, sets
 * state 2 and submits the worker. Afterwards it moves to state 3 only if runSequence and the state
 * are unchanged.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor
implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    /**
     * Starts at 1; the values 1 to 4 decide whether execute submits the worker.
     */
    public int runState = 1;
    /**
     * Read under the lock before submission and compared afterwards; the switch to state 3 happens
     * only if it has not changed.
     */
    public long runSequence = 0L;
    public final SequentialExecutorWorker worker = new SequentialExecutorWorker(this, 0);

    public SequentialExecutor(Executor executor) {
        ViewUtils2.checkNotNull(executor);
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        ViewUtils2.checkNotNull(runnable);
        long sequence;
        SequentialExecutorWorker task;
        synchronized (this.queue) {
            int state = this.runState;
            if (state == 4 || state == 3) {
                this.queue.add(runnable);
                return;
            }
            sequence = this.runSequence;
            // Outside states 3 and 4 the task is wrapped in a SequentialExecutorWorker before
            // queueing.
            task = new SequentialExecutorWorker(this, runnable);
            this.queue.add(task);
            this.runState = 2;
        }
        try {
            this.delegate.execute(this.worker);
        }
        catch (RuntimeException | Error throwable) {
            // If the delegate throws, the wrapped task is removed from the queue only while the
            // state is 1 or 2.
            synchronized (this.queue) {
                int state = this.runState;
                boolean removed = (state == 1 || state == 2) && this.queue.removeLastOccurrence(task);
                // A rejection is swallowed only when the task is still queued for a later run
                if (!(throwable instanceof RejectedExecutionException) || removed) {
                    throw throwable;
                }
                return;
            }
        }
        // A quick check without the lock; the check repeated under the lock decides.
        if (this.runState != 2) {
            return;
        }
        synchronized (this.queue) {
            if (this.runSequence == sequence && this.runState == 2) {
                this.runState = 3;
            }
            return;
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
