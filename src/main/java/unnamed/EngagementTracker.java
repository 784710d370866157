/*
 * Measures how long a screen stayed exposed on the elapsed-realtime clock and, unless told to
 * skip, logs that span as an _e event with an _et duration, then re-arms a one-hour delayed task.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzoh;

public final class EngagementTracker {
   public final DataStore2 owner;
   public final DelayedTask timer;
   public long sessionStart;
   public long lastEventTime;

   public EngagementTracker(DataStore2 owner) {
      this.owner = owner;
      this.timer = new DelayedTask(this, (ServiceComponent) owner.component, 1);
      ((DateFormatter) owner.getClock()).getClass();
      // Both marks start at construction, so the now passed to trackEngagement must come from
      // SystemClock.elapsedRealtime as well.
      this.lastEventTime = this.sessionStart = SystemClock.elapsedRealtime();
   }

   public final boolean trackEngagement(boolean ignoreMinimum, boolean skipEvent, long now) {
      DataStore2 owner = this.owner;
      owner.requireInitialized();
      owner.ensureAvailable();
      // Wall-clock time goes to lastSessionTime unless zzoh.zza() holds, the engagement flag is on
      // and the component is not ready.
      if (!zzoh.zza() || !owner.getSettings().isEnabled((String) null, CollectionsHolder.engagementFlag) || ((ServiceComponent) owner.component).isReady()) {
         EventStore store = owner.getStore();
         ((DateFormatter) owner.getClock()).getClass();
         long currentTimeMillis = System.currentTimeMillis();
         store.lastSessionTime.set(currentTimeMillis);
      }
      long elapsed = now - this.sessionStart;
      // A span under 1000 ms, say 600, returns false and leaves both marks and the timer
      // untouched.
      if (!ignoreMinimum && elapsed < 1000L) {
         Logger logger = owner.getLogger();
         Long elapsedValue = elapsed;
         logger.info.log("Screen exposed for less than 1000 ms. Event not sent. time", elapsedValue);
         return false;
      }
      if (!skipEvent) {
         // A sent event measures from the last event, not from sessionStart.
         elapsed = now - this.lastEventTime;
         this.lastEventTime = now;
      }

      Logger logger = owner.getLogger();
      Long elapsedValue = elapsed;
      logger.info.log("Recording user engagement, ms", elapsedValue);
      Bundle bundle = new Bundle();
      bundle.putLong("_et", elapsed);
      boolean enabled = !owner.getSettings().isDisabled();
      BundleUtils.addParams(owner.getScreenTracker().getParams(enabled), bundle, true);
      if (!skipEvent) {
         owner.getAnalytics().logEvent("auto", "_e", bundle);
      }

      this.sessionStart = now;
      DelayedTask task = this.timer;
      task.cancel();
      // 3,600,000 ms is one hour; cancelling first keeps one pending run, and sessionStart resets
      // even when skipEvent suppresses the event.
      task.postDelayed2(3600000L);
      return true;
   }
}
