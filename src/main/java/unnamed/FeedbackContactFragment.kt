/*
 * Shows contact details and one map pin for a contact point, all read from values held on
 * CoroutineLauncher. onViewCreated parses the stored coordinates, adds a child map fragment
 * centred there at zoom 17 with the view model's map type, and fills the text rows, hiding or
 * defaulting the empty ones. When the map is ready, onMapReady places a scaled pin with the title
 * and address, and applies a dark style under a dark theme. Tapping the pin zooms to 20 and shows
 * its info window. Tapping the info window, or the address when a maps URL exists, opens that URL
 * in Google Maps.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.evsaro.baseapp.ui.common.feedback.FeedbackViewModel
import com.evsaro.coreapp.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class FeedbackContactFragment : BaseFragment(), OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! below assumes the view
     * exists.
     */
    private var binding: FeedbackContactBinding? = null
    /**
     * Scoped to the host activity, so fragments in the same activity share this view model
     * instance.
     */
    private val viewModel by activityViewModels<FeedbackViewModel>()
    private lateinit var googleMap: GoogleMap

    /** The contact details and the city's position, as the start-up remote config stored them. */
    private val contactInfo get() = CoroutineLauncher.contactInfo
    private val latitude get() = CoroutineLauncher.cityLat
    private val longitude get() = CoroutineLauncher.cityLong

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a container; the fragment framework attaches the returned root.
        binding = FeedbackContactBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold them after its view is gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        logScreenView(AnalyticsScreens.FEEDBACK_CONTACT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapOptions = GoogleMapOptions()
        // The stored coordinates may be the literal text "null" or unparsable; both fall back to 0.0
        val startingLatLng = LatLng(
                if (latitude != "null") {
                    try {
                        latitude.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                } else {
                    0.0
                },
                if (longitude != "null") {
                    try {
                        longitude.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                } else {
                    0.0
                })
        // Target, zoom 17, tilt 0 and bearing 0.
        mapOptions.camera(CameraPosition(startingLatLng, 17f, 0f, 0f))
        mapOptions.mapType(viewModel.mapPreferencesActions.getMapType())
        val mapFragment = SupportMapFragment.newInstance(mapOptions)
        // Registers this fragment so onMapReady runs once the map fragment, added just below, has
        // its map.
        mapFragment.getMapAsync(this)
        childFragmentManager.beginTransaction()
                .add(binding!!.mapFragment.id, mapFragment, null)
                .commit()
        // Missing contact info or fields become "" or an empty list, so the checks below only test
        // for emptiness.
        with(binding!!) {
            val address = contactInfo?.address ?: ""
            val mapsUrl = contactInfo?.mapsUrl ?: ""
            val phone = contactInfo?.phone ?: ""
            val phoneExt = contactInfo?.phoneExt ?: ""
            val email = contactInfo?.email ?: ""
            val web = contactInfo?.website ?: ""
            val phones = contactInfo?.phones ?: emptyList()
            when {
                address.isNotEmpty() -> {
                    contactAddress.text = address
                    // The address looks and acts like a link only when there is a URL to open.
                    if (mapsUrl.isNotEmpty()) {
                        contactAddress.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_blue))
                        contactAddress.setOnClickListener {
                            openInMaps()
                        }
                    }
                }
                else -> contactAddress.text = getString(R.string.data_not_found)
            }
            when {
                // The phones list wins over the single phone and phoneExt fields; an extension row
                // appears only when that entry has one.
                phones.isNotEmpty() -> {
                    contactPhoneFirst.text = phones.first().number
                    if (phones.first().extension.isNotEmpty()) {
                        contactPhoneExtFirst.text = "${getString(R.string.phone_ext)} ${phones.first().extension}"
                        contactPhoneExtFirst.show()
                    }
                    // The second row uses the last entry: for phones [A, B, C] it shows A and C,
                    // and for a single phone size > 1 is false, so nothing repeats.
                    if (phones.size > 1 && phones.last().number.isNotEmpty()) {
                        contactPhoneSecond.text = phones.last().number
                        contactPhoneSecond.show()
                        if(phones.last().extension.isNotEmpty()){
                            contactPhoneExtSecond.text = "${getString(R.string.phone_ext)} ${phones.last().extension}"
                            contactPhoneExtSecond.show()
                        }
                    }
                }
                // Used only when the phones list is empty.
                phone.isNotEmpty() -> {
                    contactPhoneFirst.text = phone
                    if(phoneExt.isNotEmpty()) {
                        contactPhoneExtFirst.text = "${getString(R.string.phone_ext)} $phoneExt"
                        contactPhoneExtFirst.show()
                    }
                }
                else -> contactPhoneFirst.text = getString(R.string.data_not_found)
            }
            when {
                web.isNotEmpty() -> contactWeb.text = web
                else -> {
                    // Either a missing website or a missing email hides the shared divider.
                    contactWebContainer.hide()
                    contactEmailContainerDivider.hide()
                }
            }
            when {
                email.isNotEmpty() -> contactEmail.text = email
                else -> {
                    contactEmailContainer.hide()
                    contactEmailContainerDivider.hide()
                }
            }
        }
    }

    /**
     * Reads the URL again at tap time and does nothing when it is empty.
     */
    private fun openInMaps() {
        try {
            val mapsUrl = contactInfo?.mapsUrl ?: ""
            if (mapsUrl.isNotEmpty()) {
                val requestUri = Uri.parse(mapsUrl)
                val intent = Intent(Intent.ACTION_VIEW, requestUri)
                // Sends the intent only to the Google Maps app; if that app is absent,
                // startActivity throws and the catch below prints the stack trace.
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Captured before the locals of the same names below hide the properties.
        val latString = latitude
        val lngString = longitude
        val title = contactInfo?.title ?: ""
        val address = contactInfo?.address ?: ""
        this.googleMap = googleMap
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnInfoWindowClickListener(this)
        val markerOptions = MarkerOptions()
        markerOptions.title("title")
        // Same parsing as onViewCreated: for example, "41.02" becomes 41.02, while "null" or "abc"
        // gives 0.0.
        val latitude: Double = if (latString != "null") {
            try {
                latString.toDouble()
            } catch (e: Exception) {
                0.0
            }
        } else {
            0.0
        }
        val longitude: Double = if (lngString != "null") {
            try {
                lngString.toDouble()
            } catch (e: Exception) {
                0.0
            }
        } else {
            0.0
        }
        markerOptions.position(LatLng(latitude, longitude))
        // The anchor is a fraction of the icon's width and height from its top-left, and the
        // z-index draws this pin above markers with lower values.
        markerOptions.anchor(0.3f, 0.3f)
        markerOptions.zIndex(6.0f)
        markerOptions.snippet(address)
        markerOptions.title(title)
        val b = BitmapFactory.decodeResource(requireContext().resources, R.drawable.end_pin)
        // Scales the pin to 100 by 100 pixels without filtering.
        val icon: Bitmap = Bitmap.createScaledBitmap(b, 100, 100, false)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
        googleMap.addMarker(markerOptions)?.apply {
            tag = address
        }
        // Passes null when the fragment has no activity, which leaves the map's default info
        // window.
        googleMap.setInfoWindowAdapter(activity?.applicationContext?.let { StationInfoWindowAdapter(it) })
        getBaseActivity()?.let { baseActivity ->
            if (ActivityNavigator.isDarkTheme(baseActivity))
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_dark))
        }
    }

    /**
     * Returning true consumes the tap, so the map skips its default camera move; the zoom and info
     * window are done here instead.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                        marker.position, 20f))
        marker.showInfoWindow()
        return true
    }

    /**
     * An info window tap opens the same maps URL as the address row.
     */
    override fun onInfoWindowClick(marker: Marker) {
        openInMaps()
    }
}
