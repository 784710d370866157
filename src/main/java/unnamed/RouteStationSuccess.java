/*
 * Success state carrying a route's station list and compared by value. equals matches the same
 * instance or any RouteStationSuccess with an equal list, including two null lists, and hashCode
 * and toString delegate to the list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class RouteStationSuccess extends RouteStationState {
   public final List routeStationList;

   /**
    * Accepts an ArrayList but exposes it as a List.
    */
   public RouteStationSuccess(ArrayList routeStationList) {
      this.routeStationList = routeStationList;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RouteStationSuccess)) {
            return false;
         }

         RouteStationSuccess that = (RouteStationSuccess)other;
         if (!Intrinsics.areEqual(this.routeStationList, that.routeStationList)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.routeStationList.hashCode();
   }

   @Override
   public String toString() {
      return "StateSuccess(routeStationList=" + this.routeStationList + ')';
   }
}
