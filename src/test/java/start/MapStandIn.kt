package start

import android.os.Bundle
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for the map renderer under Robolectric. Google Maps' SupportMapFragment draws through
 * Google Play services, which this machine does not have, so its map never gets ready. Installed
 * for every test (src/test/resources/robolectric.properties), with the fragment, marker and line
 * classes alone instrumented (Robolectric's rewrite of the whole maps package breaks some of its classes), the fragment shows a blank view and hands its callers a GoogleMap that draws nothing but keeps what
 * the app does to it: the markers and lines it adds (with their positions, icons, tags and later
 * changes), their removal and the camera's moves. [MapState] is what a test reads back.
 */
object MapStandIn {
    /** Every map handed out since the process started, the newest last. */
    val maps = mutableListOf<MapState>()

    /** A new map; the camera and marker factories are set up as the maps SDK's initializer does. */
    fun newMap(): GoogleMap {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
            ObjectWrapper.wrap(CameraMove(method.name, args.toList()))
        })
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi::class.java) { _, args ->
            ObjectWrapper.wrap(args.firstOrNull() ?: "default")
        })
        val state = MapState()
        maps += state
        return GoogleMap(proxy(IGoogleMapDelegate::class.java, state::answer))
    }

    internal fun <T> proxy(type: Class<T>, answer: (Method, Array<out Any?>) -> Any?): T = type.cast(proxyOf(type, answer))

    internal fun proxyOf(type: Class<*>, answer: (Method, Array<out Any?>) -> Any?): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type), Answering(answer))

    /** A delegate that answers what [answer] gives, and defaults (or a default delegate) otherwise. */
    private class Answering(val answer: (Method, Array<out Any?>) -> Any?) : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            val arguments = args ?: emptyArray()
            return when (method.name) {
                "equals" -> proxy === arguments[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "stand-in " + method.declaringClass.simpleName
                "asBinder" -> null
                // The delegates' own equality test (a marker's equals asks its delegate).
                else -> if (arguments.size == 1 && method.returnType == java.lang.Boolean.TYPE &&
                    method.parameterTypes[0].isInstance(proxy)) proxy === arguments[0]
                else answer(method, arguments) ?: defaultOf(method.returnType)
            }
        }
    }

    internal fun defaultOf(type: Class<*>): Any? = when {
        type == Void.TYPE -> null
        type == java.lang.Boolean.TYPE -> false
        type == java.lang.Float.TYPE -> 0f
        type == java.lang.Double.TYPE -> 0.0
        type == java.lang.Long.TYPE -> 0L
        type == java.lang.Integer.TYPE -> 0
        type == IObjectWrapper::class.java -> ObjectWrapper.wrap(Any())
        type.isInterface && IInterface::class.java.isAssignableFrom(type) -> proxyOf(type) { _, _ -> null }
        else -> null
    }
}

/** A camera update as the app asked for it: the factory method and its arguments. */
data class CameraMove(val kind: String, val args: List<Any?>)

/** A marker or line on a stand-in map, with what was last set on it. */
class MapElement(val options: Any) {
    val properties = HashMap<String, Any?>()
    var removed = false
}

/** What the app did to one stand-in map. */
class MapState {
    val elements = mutableListOf<MapElement>()
    val cameraMoves = mutableListOf<CameraMove>()
    var target = LatLng(0.0, 0.0)
    var zoom = 0f
    var mapType = GoogleMap.MAP_TYPE_NORMAL

    /** The markers on the map now (not removed). */
    val markers: List<MapElement> get() = elements.filter { it.options is MarkerOptions && !it.removed }

    /** The lines on the map now (not removed). */
    val polylines: List<MapElement> get() = elements.filter { it.options is PolylineOptions && !it.removed }

    internal fun answer(method: Method, args: Array<out Any?>): Any? = when (method.name) {
        "addMarker", "addPolyline", "addCircle", "addPolygon", "addGroundOverlay", "addTileOverlay" -> {
            val element = MapElement(args[0]!!)
            elements += element
            MapStandIn.proxyOf(method.returnType) { _, _ -> null }.also { delegates[it] = element }
        }
        "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
            move(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as CameraMove)
            null
        }
        "getCameraPosition" -> CameraPosition(target, zoom, 0f, 0f)
        "setMapType" -> { mapType = args[0] as Int; null }
        "getMapType" -> mapType
        "clear" -> { elements.forEach { it.removed = true }; null }
        else -> null
    }

    internal val delegates = HashMap<Any, MapElement>()

    private fun move(move: CameraMove) {
        cameraMoves += move
        when (move.kind) {
            "newLatLng" -> target = move.args[0] as LatLng
            "newLatLngZoom" -> { target = move.args[0] as LatLng; zoom = move.args[1] as Float }
            "newLatLngBounds", "newLatLngBoundsWithSize" -> target = (move.args[0] as LatLngBounds).center
            "newCameraPosition" -> (move.args[0] as CameraPosition).let { target = it.target; zoom = it.zoom }
            "zoomTo" -> zoom = move.args[0] as Float
            "zoomBy" -> zoom += move.args[0] as Float
            "zoomIn" -> zoom += 1
            "zoomOut" -> zoom -= 1
        }
    }
}

private fun elementOf(owner: Any, type: Class<*>): MapElement? {
    val field = type.getDeclaredField("zza").apply { isAccessible = true }
    val delegate = field.get(owner) ?: return null
    return MapStandIn.maps.firstNotNullOfOrNull { it.delegates[delegate] }
}

/** The map fragment: a blank view, and a stand-in map for each getMapAsync. */
@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    private var map: GoogleMap? = null

    @Implementation
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map ?: MapStandIn.newMap().also { map = it }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(ready) }
    }
}

/** A marker keeps what is set on it, starting from its options. */
@Implements(Marker::class)
class ShadowMarker {
    @RealObject
    private lateinit var real: Marker

    private val element: MapElement? get() = elementOf(real, Marker::class.java)
    private val options: MarkerOptions get() = element!!.options as MarkerOptions

    @Suppress("UNCHECKED_CAST")
    private fun <T> get(key: String, initial: T): T =
        element!!.properties.let { if (key in it) it[key] as T else initial }

    private fun set(key: String, value: Any?) {
        element!!.properties[key] = value
    }

    @Implementation fun getPosition(): LatLng = get("position", options.position)
    @Implementation fun setPosition(value: LatLng) = set("position", value)
    @Implementation fun getTitle(): String? = get("title", options.title)
    @Implementation fun setTitle(value: String?) = set("title", value)
    @Implementation fun getSnippet(): String? = get("snippet", options.snippet)
    @Implementation fun setSnippet(value: String?) = set("snippet", value)
    @Implementation fun getTag(): Any? = get("tag", null)
    @Implementation fun setTag(value: Any?) = set("tag", value)
    @Implementation fun setIcon(value: com.google.android.gms.maps.model.BitmapDescriptor?) = set("icon", value)
    @Implementation fun isVisible(): Boolean = get("visible", options.isVisible)
    @Implementation fun setVisible(value: Boolean) = set("visible", value)
    @Implementation fun getZIndex(): Float = get("zIndex", options.zIndex)
    @Implementation fun setZIndex(value: Float) = set("zIndex", value)
    @Implementation fun getRotation(): Float = get("rotation", options.rotation)
    @Implementation fun setRotation(value: Float) = set("rotation", value)
    @Implementation fun getAlpha(): Float = get("alpha", options.alpha)
    @Implementation fun setAlpha(value: Float) = set("alpha", value)
    @Implementation fun showInfoWindow() = set("infoWindowShown", true)
    @Implementation fun hideInfoWindow() = set("infoWindowShown", false)
    @Implementation fun isInfoWindowShown(): Boolean = get("infoWindowShown", false)
    @Implementation fun remove() { element!!.removed = true }
    @Implementation fun getId(): String = "m" + System.identityHashCode(element)
}

/** A line keeps what is set on it, starting from its options. */
@Implements(Polyline::class)
class ShadowPolyline {
    @RealObject
    private lateinit var real: Polyline

    private val element: MapElement? get() = elementOf(real, Polyline::class.java)
    private val options: PolylineOptions get() = element!!.options as PolylineOptions

    @Suppress("UNCHECKED_CAST")
    private fun <T> get(key: String, initial: T): T =
        element!!.properties.let { if (key in it) it[key] as T else initial }

    private fun set(key: String, value: Any?) {
        element!!.properties[key] = value
    }

    @Implementation fun getPoints(): List<LatLng> = get("points", options.points)
    @Implementation fun setPoints(value: List<LatLng>) = set("points", ArrayList(value))
    @Implementation fun getColor(): Int = get("color", options.color)
    @Implementation fun setColor(value: Int) = set("color", value)
    @Implementation fun getWidth(): Float = get("width", options.width)
    @Implementation fun setWidth(value: Float) = set("width", value)
    @Implementation fun isVisible(): Boolean = get("visible", options.isVisible)
    @Implementation fun setVisible(value: Boolean) = set("visible", value)
    @Implementation fun getTag(): Any? = get("tag", null)
    @Implementation fun setTag(value: Any?) = set("tag", value)
    @Implementation fun remove() { element!!.removed = true }
}
