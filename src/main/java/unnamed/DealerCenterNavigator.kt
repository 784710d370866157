/*
 * Opens directions to a dealer center. When the app menu has either trip-planner feature and the
 * selected city id isn't 99, it starts TripPlannerActivity with the center's coordinates.
 * Otherwise it asks Google Maps for navigation, and shows an attention dialog if no app can handle
 * that intent.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.evsaro.baseapp.data.models.dealers.DealerCenterModel
import com.evsaro.baseapp.ui.common.planner.TripPlannerActivity
import com.evsaro.coreapp.R

class DealerCenterNavigator(
        val fragment: DealerCentersFragment
) {
    fun navigate(model: DealerCenterModel) {
        // True if either feature is present; a null base activity makes that check false rather
        // than throwing.
        val tripPlanEnabled = fragment.baseActivity()?.let {
            (it.applicationContext as BaseApplication).appMenu.hasFeature(FeatureType.TRIP_PLANNER)
        } == true || fragment.baseActivity()?.let {
            (it.applicationContext as BaseApplication).appMenu.hasFeature(FeatureType.TRIP_PLANNER_EN)
        } == true

        // Because && short-circuits, the city id is only read when a trip-planner feature is on.
        if (tripPlanEnabled &&
                (fragment.requireBaseActivity().applicationContext as BaseApplication).selectedCityId != 99) {
            val tripPlannerActivityClass = TripPlannerActivity::class.java

            (Intent(fragment.activity, tripPlannerActivityClass)).apply {
                // Missing coordinates are sent as empty strings, so both extras are always put.
                putExtra("intent_selected_station_lat", model.latitude ?: "")
                putExtra("intent_selected_station_lng", model.longitude ?: "")
            }.let { fragment.baseActivity()?.startSafeActivity(it) }
        } else {
            try {
                val lat = model.latitude ?: ""
                val lng = model.longitude ?: ""
                // With lat 41.7 and lng 44.8 this becomes google.navigation:q=41.7,44.8&mode=w;
                // empty coordinates give q=, and mode=w asks for walking directions.
                val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lng&mode=w")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Pinning the package means no other map app is offered; without Maps installed,
                // startActivity throws ActivityNotFoundException, which is caught below.
                mapIntent.setPackage("com.google.android.apps.maps")
                (fragment.requireActivity() as BaseActivity).startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                fragment.baseActivity()?.showConfirmDialogWithOptions(fragment.getString(R.string.attention), fragment.getString(R.string.your_phone_not_have_google_maps), "", DialogAction.ATTENTION, DialogAction.DISMISS)

            }
        }
    }
}
