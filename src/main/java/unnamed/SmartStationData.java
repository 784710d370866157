/*
 * Value holder for a non-null list of remaining-time results. Equality and hash code come from the
 * list itself, so two instances with equal lists are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class SmartStationData {
    
    public final ArrayList<RemainingTimeResult> smartStations;

    public SmartStationData(ArrayList<RemainingTimeResult> smartStationTyped) {
        Intrinsics.checkNotNullParameter(smartStationTyped, "smartStationTyped");
        this.smartStations = smartStationTyped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmartStationData)) {
            return false;
        }
        SmartStationData smartStationData = (SmartStationData) obj;
        return Intrinsics.areEqual(this.smartStations, smartStationData.smartStations);
    }

    @Override
    public final int hashCode() {
        return this.smartStations.hashCode();
    }

    @Override
    public final String toString() {
        // The label shows the constructor parameter's name, smartStationTyped, not the field name.
        return "SmartStationData(smartStationTyped=" + this.smartStations + ")";
    }
}
