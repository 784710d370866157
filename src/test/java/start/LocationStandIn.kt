package start

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Stand-in for the fused location provider (Google Play services' location), which this machine
 * does not have. Installed for every test (src/test/resources/robolectric.properties), every fused location client the
 * app asks for answers from here: the device is where a test puts it ([moveTo]); the current and
 * last location are that place, and each move reaches the callbacks the app registered, on their
 * looper. Without a location permission it refuses, as the provider does.
 */
object LocationStandIn {
    /** Where the device is; null until a test places it. */
    var location: Location? = null
        private set

    private val callbacks = LinkedHashMap<LocationCallback, Looper>()

    /** Moves the device to this place and reports it to every registered callback. */
    fun moveTo(latitude: Double, longitude: Double) {
        val fix = Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        }
        location = fix
        callbacks.toList().forEach { (callback, looper) ->
            Handler(looper).post { callback.onLocationResult(LocationResult.create(listOf(fix))) }
        }
    }

    /** Whether the app follows the location now (a callback is registered). */
    val following: Boolean get() = callbacks.isNotEmpty()

    internal fun reset() {
        location = null
        callbacks.clear()
    }

    private fun checkPermission() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission")
        }
    }

    val client: FusedLocationProviderClient = Proxy.newProxyInstance(
        FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)
    ) { proxy, method, args ->
        val arguments = args ?: emptyArray()
        when (method.name) {
            "equals" -> proxy === arguments[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "stand-in fused location client"
            "getCurrentLocation", "getLastLocation" -> { checkPermission(); Tasks.forResult(location) }
            "requestLocationUpdates" -> {
                checkPermission()
                (arguments.firstOrNull { it is LocationCallback } as LocationCallback?)?.let {
                    callbacks[it] = arguments.firstOrNull { arg -> arg is Looper } as Looper? ?: Looper.myLooper()!!
                }
                Tasks.forResult(null)
            }
            "removeLocationUpdates" -> { callbacks.remove(arguments[0]); Tasks.forResult(null) }
            else -> Tasks.forResult(null)
        }
    } as FusedLocationProviderClient
}

/** LocationServices hands out the stand-in client. */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = LocationStandIn.client

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = LocationStandIn.client

        @JvmStatic
        @Resetter
        fun reset() = LocationStandIn.reset()
    }
}
