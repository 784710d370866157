package unnamed;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The map screens' current-location source: the fused location client of the screen's activity,
 * created on first use (BackAction 22).
 */
public final class CurrentLocationProvider {
    public final Activity activity;
    public final Lazy client;

    public CurrentLocationProvider(Activity activity) {
        this.activity = activity;
        this.client = LazyKt.lazy(new BackAction(this, 22));
    }
}
