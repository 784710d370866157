/*
 * Holds one measurement event (name, origin, parameter Bundle and timestamp) and converts it to
 * and from zzbg objects.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbg;

public final class MeasurementEvent {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public MeasurementEvent(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    // Builds an event from the details of a measurement object
    public static MeasurementEvent fromMeasurement(zzbg measurement) {
        // Maps fields a, c, d and b.Y() to name, origin, timestamp and params.
        return new MeasurementEvent(measurement.a, measurement.c, measurement.b.Y(), measurement.d);
    }

    // Converts current event to measurement object
    public final zzbg toMeasurement() {
        // The Bundle copy means the new object and this event do not share one Bundle instance.
        Bundle bundleCopy = new Bundle(params);
        return new zzbg(name, new zzbb(bundleCopy), origin, timestamp);
    }

    @Override
    public final String toString() {
        String s = String.valueOf(params);
        // The timestamp is left out of the text.
        return "origin=" + origin + ",name=" + name + ",params=" + s;
    }
}
