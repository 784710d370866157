/*
 * Posts postTask, built from the service, to a Handler on the main looper, and leaves run to
 * subclasses. All DelayedTask objects share one handler. It is created lazily under a class lock,
 * and the volatile field lets later calls skip the lock. lastPostTime holds the wall-clock time of
 * the latest post and is zeroed on cancel.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.measurement.zzcp;

public abstract class DelayedTask {
    public static volatile zzcp mainHandler;
    public final AnalyticsService service;
    public final ServiceRunnable postTask;
    public volatile long lastPostTime;

    public DelayedTask(AnalyticsService service) {
        ViewUtils2.checkNotNull(service);
        this.service = service;
        this.postTask = new ServiceRunnable(this, service, 7);
    }

    public abstract void run();

    public final void cancel() {
        this.lastPostTime = 0;
        getHandler().removeCallbacks(this.postTask);
    }

    public final Handler getHandler() {
        zzcp zzcp;
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new zzcp(this.service.zza().getMainLooper());
            }
            zzcp = mainHandler;
        }
        return zzcp;
    }

    public final void postDelayed2(long j) {
        cancel();
        // A negative delay leaves the task cancelled and posts nothing.
        if (j >= 0) {
            ((DateFormatter) this.service.zzb()).getClass();
            this.lastPostTime = System.currentTimeMillis();
            if (!getHandler().postDelayed(this.postTask, j)) {
                this.service.zzj().f.b("Failed to schedule delayed post. time", Long.valueOf(j));
            }
        }
    }
}
