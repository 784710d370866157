/*
 * Captures a runnable with its initial delay, period and time unit, and schedules it on a
 * ScheduledExecutor's delegate when a ProgressDelegate is supplied. Type 0 uses a fixed delay
 * between the end of one run and the start of the next. Any other type uses a fixed rate measured
 * from start times. The runnable is wrapped in a ScheduledRunnable that also gets the executor,
 * the ProgressDelegate and a mode flag: 1 for fixed delay, 0 for fixed rate.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskFactory
implements Schedulable {
    public final int type;
    public final ScheduledExecutor executor;
    public final Runnable runnable;
    public final long initialDelay;
    public final long interval;
    public final TimeUnit unit;

    public ScheduledTaskFactory(ScheduledExecutor scheduledExecutor, Runnable runnable, long l, long l2, TimeUnit timeUnit, int n) {
        this.type = n;
        this.executor = scheduledExecutor;
        this.runnable = runnable;
        this.initialDelay = l;
        this.interval = l2;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(ProgressDelegate progressDelegate) {
        int type = this.type;
        Runnable runnable = this.runnable;
        ScheduledExecutor scheduledExecutor = this.executor;
        switch (type) {
            case 0: {
                long l = this.initialDelay;
                long l2 = this.interval;
                TimeUnit timeUnit = this.unit;
                // With a delay of 1 and an interval of 5 seconds, the first run starts at 1 s and
                // each later run starts 5 s after the previous one finishes.
                return scheduledExecutor.delegate.scheduleWithFixedDelay(new ScheduledRunnable(scheduledExecutor, runnable, progressDelegate, 1), l, l2, timeUnit);
            }
            default: {
                long l = this.initialDelay;
                long l2 = this.interval;
                TimeUnit timeUnit = this.unit;
                // With the same values, runs are due at 1 s, 6 s and 11 s whatever each run takes;
                // a late run starts late but never overlaps another.
                return scheduledExecutor.delegate.scheduleAtFixedRate(new ScheduledRunnable(scheduledExecutor, runnable, progressDelegate, 0), l, l2, timeUnit);
            }
        }
    }
}
