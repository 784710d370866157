package unnamed;

import java.util.logging.Level;

public final class SequentialExecutorWorker implements Runnable {
    // 0 wraps a single task, otherwise drains the executor's queue
    public int kind;
    public final SequentialExecutor executor;
    public Runnable task;

    public SequentialExecutorWorker(SequentialExecutor sequentialExecutor, Runnable runnable) {
        this.kind = 0;
        this.executor = sequentialExecutor;
        this.task = runnable;
    }

    public SequentialExecutorWorker(SequentialExecutor sequentialExecutor) {
        this.kind = 1;
        this.executor = sequentialExecutor;
    }

    /**
     * Runs queued tasks one at a time until the queue is empty; the queue, runState and runSequence
     * are touched only while holding the lock on the queue.
     */
    public final void drainQueue() {
        Runnable runnable;
        boolean interrupted = false;
        int i = 0;
        try {
            while (true) {
                SequentialExecutor sequentialExecutor = this.executor;
                synchronized (sequentialExecutor.queue) {
                    // Checked only on the first pass: runState equal to 4 means a drain is already
                    // under way, so this returns; otherwise runSequence is bumped and runState claimed.
                    if (i == 0) {
                        if (sequentialExecutor.runState == 4) {
                            return;
                        }
                        long j = sequentialExecutor.runSequence + 1;
                        sequentialExecutor.runSequence = j;
                        sequentialExecutor.runState = 4;
                        i = 1;
                    }
                    runnable = (Runnable) sequentialExecutor.queue.poll();
                    this.task = runnable;
                    // An empty queue resets runState to 1 while the lock is still held, so a later submit
                    // sees the drain as finished.
                    if (runnable == null) {
                        sequentialExecutor.runState = 1;
                        return;
                    }
                }
                // Each task starts with the interrupt flag cleared; any interrupt seen is restored
                // when the drain ends.
                interrupted |= Thread.interrupted();
                try {
                    this.task.run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + this.task, e);
                } finally {
                    this.task = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.task.run();
                return;
            default:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // On an Error, runState is reset to 1 before rethrowing, so the executor is not left
                    // stuck at 4.
                    synchronized (this.executor.queue) {
                        this.executor.runState = 1;
                    }
                    throw e;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.task.toString();
            default:
                Runnable runnable = this.task;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                // With no task running, the executor's runState is shown instead.
                return "SequentialExecutorWorker{state=" + HashUtils.stateToString(this.executor.runState) + "}";
        }
    }

    public SequentialExecutorWorker(SequentialExecutor sequentialExecutor, int i) {
        this(sequentialExecutor);
        this.kind = 1;
    }
}
