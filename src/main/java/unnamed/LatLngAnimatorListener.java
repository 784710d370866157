/*
 * Moves a map marker between two fixed positions as a ValueAnimator runs, computing each frame's
 * position from the animated fraction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

public final class LatLngAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final LatLng oldPos;

    public final LatLng newPos;

    public final Marker marker;

    public LatLngAnimatorListener(LatLng oldPos, LatLng newPos, Marker marker) {
        this.oldPos = oldPos;
        this.newPos = newPos;
        this.marker = marker;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        // A fraction of 0 gives oldPos and 1 gives newPos; latitude is interpolated in a straight
        // line between them.
        float v = valueAnimator.getAnimatedFraction();
        double latitude = (newPos.latitude - oldPos.latitude) * v
                + oldPos.latitude;
        double deltaLongitude = newPos.longitude
                - oldPos.longitude;
        // go the short way across the 180th meridian
        if (Math.abs(deltaLongitude) > 180.0) {
            // Example: going from 170 to -170 gives a delta of -340, which becomes 20, so at the
            // halfway point the marker sits at 180 instead of crossing 0.
            deltaLongitude -= Math.signum(deltaLongitude) * 360;
        }
        marker.setPosition(new LatLng(latitude, oldPos.longitude + deltaLongitude * v));
    }
}
