package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import kotlinx.coroutines.tasks.await

/**
 * The device's current position from the provider's fused location client, or null when there is
 * none (e.g. location off) or the user has not granted the location permission.
 */
@SuppressLint("MissingPermission")
suspend fun CurrentLocationProvider.getCurrentLocation(): Location? =
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) null
    else (client.value as FusedLocationProviderClient)
        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).await()

/** The device's current position ([getCurrentLocation]). */
suspend fun CurrentLocationProvider.getLocation(): Location? = getCurrentLocation()
