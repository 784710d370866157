/*
 * Static helper that attaches a Bundle of extras to a Notification.Builder and returns the
 * builder.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public abstract class NotificationBuilderCompat {
   public static Notification.Builder setExtras(Notification.Builder builder, Bundle bundle) {
      return builder.setExtras(bundle);
   }
}
