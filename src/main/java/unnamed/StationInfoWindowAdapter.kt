/*
 * Supplies a custom Google Maps info window for station markers. Each call inflates the station
 * info layout, fills the title from the marker title and shows the body only when the marker has a
 * snippet. Since getInfoWindow always returns a view or throws, the map does not fall back to
 * getInfoContents.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.evsaro.coreapp.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.textview.MaterialTextView

class StationInfoWindowAdapter(private val context: Context) :
        GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View {
        // The view is inflated with no parent because the map renders the returned view itself.
        val v = LayoutInflater.from(context).inflate(R.layout.layout_station_info_window, null, false)
        // id always holds the view being checked, so the exception names the first missing child;
        // the arrow and container are only checked for presence.
        var id = R.id.bottom_arrow_icon
        if ((ViewBindingUtils.findChildViewById(id, v) as ImageView?) != null) {
            id = R.id.info_body
            val infoBody = ViewBindingUtils.findChildViewById(id, v) as MaterialTextView?
            if (infoBody != null) {
                id = R.id.info_container
                if ((ViewBindingUtils.findChildViewById(id, v) as LinearLayoutCompat?) != null) {
                    id = R.id.station_title
                    val title = ViewBindingUtils.findChildViewById(id, v) as MaterialTextView?
                    if (title != null) {
                        val root = v as ConstraintLayout
                        title.text = marker.title
                        // A null snippet fails the is-check, leaving the body at its
                        // layout-defined visibility.
                        if (marker.snippet is String) {
                            infoBody.text = marker.snippet as String
                            infoBody.visibility = View.VISIBLE
                        }
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}
